/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** The one-to-one conversation of the logged-in user with userID ("c2c_" + userID), oldest message first. */
public class V2TIMConversation {
    final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /** The other side's nickname from its profile, else its user id. */
    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profiles.get(userID);
        return info != null && info.nickName != null && !info.nickName.isEmpty() ? info.nickName : userID;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profiles.get(userID);
        return info != null ? info.faceUrl : null;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
