/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

/** A read receipt for one message, as handed to V2TIMAdvancedMsgListener. */
public class V2TIMMessageReceipt {
}
