/*
 * Display model for one conversation row, filled by IMConversationModel and
 * ConversationManageBean, with the icon normalized on read.
 */
package com.lanmevio.im.bean;

import android.text.TextUtils;

public class IMConversationBean {

    public static final int VALUE_INT_HOUSE_MESSAGE_TYPE = 0;
    public static final int VALUE_INT_IM_MESSAGE_TYPE = 1; //1v1聊天

    public String conversationId;// - 会话ID（腾讯IMSDK用），类型为String
    public int type;//消息类型
    public String userId; //用户 ID
    public String icon;// - 会话头像url，类型为String
    public String title;// - 会话标题，类型为String
    public String content;// - 会话消息内容，类型为String
    public String time;// - 会话时间，类型为String
    public long timeStamp;
    public int num;// - 未读取消息数目
    public boolean isMyCustom;

    public String getHeadUrl() {
        if (TextUtils.isEmpty(icon)) return null;
        if (icon.contains("http")) {
            return icon;
        }
        return "http:" + icon;
    }
}
