/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
