/*
 * Holds a server chat-history response: user and agent head URLs, plus message entries that can
 * each also carry an SDK V2TIMMessage next to their server fields.
 */
package com.lanmevio.im.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class IMHistoryChatBean {

    public UserBean user;
    public AgentBean agent;
    public List<ListBean> list;

    public static class AgentBean {
        public String head_url;

    }
    public static class UserBean {
        public String head_url;

    }

    public static class ListBean {
        public long msg_time;
        public String content;
        public String id;
        public int is_self;
        public String msg_key;

        public V2TIMMessage v2TIMMessage;
    }
}
