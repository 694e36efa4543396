/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

/**
 * A one-to-one message. userID is the other side of the conversation, sender who wrote it; isSelf
 * tells whether the logged-in user wrote it. The timestamp is in seconds.
 */
public class V2TIMMessage {
    String msgID;
    String sender;
    String userID;
    boolean isSelf;
    long seq;
    long random;
    long timestamp;
    boolean needReadReceipt;
    String faceUrl;
    V2TIMCustomElem customElem;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public long getSeq() {
        return seq;
    }

    public long getRandom() {
        return random;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{" + msgID + " " + sender + " -> " + userID + " seq=" + seq + "}";
    }
}
