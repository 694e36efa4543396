/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Message history and the message listeners. deliverC2CCustomMessage is the server's side: it
 * brings a message to this client as the IM server pushes one (the backend stand-in and tests
 * call it).
 */
public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    final Random random = new Random();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Up to count messages with userID older than lastMsg (from the newest if null), newest first, each
     * with its data as the server holds it now (as the SDK pulls the history from the server: a card the
     * server changed since it arrived, agreed, reads so).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            im.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMServerConnection.current(im.loginUser, current -> im.main.post(() -> {
            List<V2TIMMessage> page = new ArrayList<>();
            V2TIMConversation conversation = V2TIMManager.getConversationManager().conversations().get("c2c_" + userID);
            if (conversation != null) {
                int end = lastMsg == null ? conversation.messages.size() : conversation.messages.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                    V2TIMMessage message = conversation.messages.get(i);
                    if (current.containsKey(message.msgID)) {
                        message.customElem.data = current.get(message.msgID);
                    }
                    page.add(message);
                }
            }
            callback.onSuccess(page);
        }));
    }

    /** Reports the messages as read to their senders; only messages others sent can be. */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            im.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        for (V2TIMMessage message : messageList) {
            if (message.isSelf) {
                im.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "own message " + message.msgID);
                return;
            }
        }
        im.main.post(callback::onSuccess);
    }

    /**
     * The server pushes a custom message from sender to receiver. The logged-in user gets it when
     * either side is this user: it joins the conversation with the other side (unread when someone
     * else sent it) and the listeners hear of it.
     */
    public void deliverC2CCustomMessage(String sender, String receiver, byte[] data) {
        deliverC2CCustomMessage(sender, receiver, data, System.currentTimeMillis() / 1000, false, null, 0, random.nextInt() & 0x7fffffff);
    }

    /**
     * The same, with the server's time (seconds), whether the sender asks for a read receipt, the server's key of it
     * (msgID; null: one of this client's), its seq (0: the next of the conversation) and random, as the server names it.
     */
    public void deliverC2CCustomMessage(String sender, String receiver, byte[] data, long timestamp, boolean needReadReceipt, String msgID, long seq, long random) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> {
            String self = im.loginUser;
            if (self == null || !(self.equals(sender) || self.equals(receiver))) {
                return;
            }
            V2TIMMessage message = new V2TIMMessage();
            message.sender = sender;
            message.isSelf = self.equals(sender);
            message.userID = message.isSelf ? receiver : sender;
            message.random = random;
            message.timestamp = timestamp;
            message.needReadReceipt = needReadReceipt;
            message.customElem = new V2TIMCustomElem();
            message.customElem.data = data;
            V2TIMUserFullInfo profile = im.profiles.get(sender);
            message.faceUrl = profile != null ? profile.faceUrl : null;

            V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
            V2TIMConversation conversation = conversations.conversations().get("c2c_" + message.userID);
            boolean isNew = conversation == null;
            if (isNew) {
                conversation = new V2TIMConversation(message.userID);
                conversations.conversations().put(conversation.getConversationID(), conversation);
            }
            message.seq = seq != 0 ? seq : conversation.messages.size() + 1;
            message.msgID = msgID != null ? msgID : sender + "-" + message.seq + "-" + message.random;
            conversation.messages.add(message);
            if (!message.isSelf) {
                conversation.unreadCount++;
            }
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) {
                l.onRecvNewMessage(message);
            }
            conversations.changed(conversation, isNew);
        });
    }
}
