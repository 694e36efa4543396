/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The logged-in user's conversations, newest first, with their unread counts. */
public class V2TIMConversationManager {
    /** Conversations of each user who logged in here, by conversation id. */
    final Map<String, Map<String, V2TIMConversation>> byUser = new HashMap<>();
    final List<V2TIMConversationListener> listeners = new ArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A page of count conversations starting at nextSeq, the one with the newest message first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            im.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        im.main.post(() -> {
            List<V2TIMConversation> all = sorted();
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(from + count, all.size());
            V2TIMConversationResult result = new V2TIMConversationResult();
            result.conversationList = new ArrayList<>(all.subList(from, to));
            result.nextSeq = to;
            result.finished = to >= all.size();
            callback.onSuccess(result);
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            im.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        im.main.post(() -> callback.onSuccess(totalUnread()));
    }

    /** Marks the conversation read; with cleanTimestamp and cleanSequence 0, all of it. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        V2TIMConversation conversation = im.loginUser == null ? null : conversations().get(conversationID);
        if (conversation == null) {
            im.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        // the server hears of it first, so what it counts as unread follows
        V2TIMServerConnection.reportRead(im.loginUser, conversation.getUserID(), () -> im.main.post(() -> {
            boolean changed = conversation.unreadCount != 0;
            conversation.unreadCount = 0;
            if (callback != null) {
                callback.onSuccess();
            }
            if (changed) {
                changed(conversation, false);
            }
        }));
    }

    Map<String, V2TIMConversation> conversations() {
        Map<String, V2TIMConversation> map = byUser.get(V2TIMManager.getInstance().loginUser);
        if (map == null) {
            map = new LinkedHashMap<>();
            byUser.put(V2TIMManager.getInstance().loginUser, map);
        }
        return map;
    }

    List<V2TIMConversation> sorted() {
        List<V2TIMConversation> all = new ArrayList<>(conversations().values());
        Collections.sort(all, (a, b) -> Long.compare(b.getLastMessage().timestamp * 1000 + b.getLastMessage().seq,
                a.getLastMessage().timestamp * 1000 + a.getLastMessage().seq));
        return all;
    }

    long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : conversations().values()) {
            total += c.unreadCount;
        }
        return total;
    }

    /** Tells the listeners about a new or changed conversation and the new unread total. */
    void changed(V2TIMConversation conversation, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(conversation);
        long total = totalUnread();
        for (V2TIMConversationListener l : new ArrayList<>(listeners)) {
            if (isNew) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
            l.onTotalUnreadMessageCountChanged(total);
        }
    }
}
