/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

import java.util.List;

/** Message events; every method does nothing unless overridden. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
