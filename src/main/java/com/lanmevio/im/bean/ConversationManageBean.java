/*
 * Holds one server page of conversation history, a page count plus raw entries, and converts those
 * entries into IMConversationBean rows.
 */
package com.lanmevio.im.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeFormatUtil;

public class ConversationManageBean {
    public int page_nums;
    public List<ListBean> list;

    /**
     * Returns null when list is null. Otherwise each non-null entry becomes one row and null
     * entries are skipped, so the result can be shorter than list. The numeric id becomes a string
     * conversationId, and msg_time is both widened into timeStamp and formatted through
     * TimeFormatUtil.
     */
    public List<IMConversationBean> getConversationHistory() {
        if (list == null) return null;
        List<IMConversationBean> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ListBean bean = list.get(i);
            if (bean != null) {
                if (bean == null) {
                    return null;
                }
                // type and num are not set here, so they keep their default of 0, which equals
                // VALUE_INT_HOUSE_MESSAGE_TYPE.
                IMConversationBean conversationBean = new IMConversationBean();
                conversationBean.conversationId = String.valueOf(bean.id);
                conversationBean.userId = bean.to_account;
                conversationBean.icon = bean.head_url;
                conversationBean.title = bean.agent_nickname;
                conversationBean.content = bean.content;
                conversationBean.timeStamp = bean.msg_time;
                conversationBean.time = TimeFormatUtil.formatTime(bean.msg_time);
                conversationBean.isMyCustom = bean.is_customer;
                resultList.add(conversationBean);
            }
        }
        return resultList;
    }

    public static class ListBean {
        public int id;
        public int msg_time;
        public String to_account;
        public String agent_nickname;
        public String content;
        public String head_url;
        public boolean is_customer;
    }
}
