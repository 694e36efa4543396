package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.user.UserBean;

import com.google.gson.Gson;
import com.lanmevio.im.bean.IMHistoryChatBean;
import com.lanmevio.im.bean.IMHistoryModel;
import com.lanmevio.im.bean.IMMessageBean;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Collections;
import java.util.List;

/**
 * 聊天页的消息：IM 收到的消息，以及本地先显示、待服务端回传的自己发送的消息
 */
public class MessageFactory {

    /** 发送中，与 ChatItemMyTextView/ChatItemHouseView 的 updateState 一致 */
    public static final int STATUS_SENDING = 1;

    /**
     * A message the IM client received (the agent's, or the server's copy of one this user sent) as
     * a history item reads it; null for a message without custom data or of a kind the chat does
     * not show. Its Identify matches the locally shown message it stands for; its msg_key is the
     * server's (the answer to a phone card names the card by it).
     */
    public static IMMessageBean createFromMessage(V2TIMMessage message) {
        V2TIMCustomElem elem = message.getCustomElem();
        if (elem == null || elem.getData() == null) {
            return null;
        }
        IMHistoryChatBean.ListBean item = new IMHistoryChatBean.ListBean();
        item.id = "";
        item.msg_key = message.getMsgID();
        item.is_self = message.isSelf() ? 1 : 0;
        item.msg_time = message.getTimestamp();
        item.content = "[{\"MsgType\":\"TIMCustomElem\",\"MsgContent\":{\"Data\":" + new Gson().toJson(new String(elem.getData())) + "}}]";
        item.v2TIMMessage = message;
        // the bubble shows its sender's picture; IMHistoryModel's heads are otherwise the last history page's
        // (none before a conversation's first page, another agent's after that agent's chat)
        IMHistoryChatBean sender = new IMHistoryChatBean();
        sender.user = new IMHistoryChatBean.UserBean();
        sender.agent = new IMHistoryChatBean.AgentBean();
        sender.user.head_url = sender.agent.head_url = message.getFaceUrl();
        sender.list = Collections.singletonList(item);
        List<IMMessageBean> beans = IMHistoryModel.organizeDataList(sender);
        return beans.isEmpty() ? null : beans.get(0);
    }

    /** 本人发出的文字，发送中 */
    public static IMMessageBean createTextMessage(Context context, String identify, String text) {
        IMMessageBean bean = ownMessage(identify, IMMessageBean.VALUE_INT_COMMON_TYPE);
        IMMessageBean.IMCommonBean common = new IMMessageBean.IMCommonBean();
        common.Data = text;
        common.Identify = identify;
        common.head_url = headUrl(context);
        bean.common = common;
        return bean;
    }

    /** 本人发出的房源卡片，发送中 */
    public static IMMessageBean createHouseMessage(Context context, String identify, IMMessageBean.IMHouseBean.DataBean house) {
        IMMessageBean bean = ownMessage(identify, IMMessageBean.VALUE_INT_HOUSE_TYPE);
        IMMessageBean.IMHouseBean houseBean = new IMMessageBean.IMHouseBean();
        houseBean.Data = house;
        houseBean.Identify = identify;
        houseBean.head_url = headUrl(context);
        bean.house = houseBean;
        return bean;
    }

    /** The number after the account's prefix ("agentp_501" gives 501), 0 if there is none. */
    public static long getAccountId(String account) {
        return IMHistoryModel.getId(account);
    }

    private static IMMessageBean ownMessage(String identify, int type) {
        IMMessageBean bean = new IMMessageBean();
        bean.identify = identify;
        bean.type = type;
        bean.isSelf = true;
        bean.status = STATUS_SENDING;
        bean.time = TimeUtils.formatTime(System.currentTimeMillis() / 1000);
        return bean;
    }

    private static String headUrl(Context context) {
        UserBean user = UserSessionStore.getUser(context);
        return user == null ? null : user.head_url;
    }
}
