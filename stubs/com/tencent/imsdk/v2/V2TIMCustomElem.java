/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

/** The custom payload of a message: the app's own JSON as bytes. */
public class V2TIMCustomElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
