/*
 * Callbacks for the conversation list: synced conversations, notification groups, the unread total
 * and a group marked read. Each load has its own error method.
 */
package unnamed;

import com.lanmevio.im.bean.ConversationManageBean;
import com.lanmevio.im.bean.HouseMessageBean;
import com.lanmevio.im.bean.MessageCountBean;

import java.util.List;

/**
 * 会话列表：NoticePresenter 的请求结果
 */
public interface IMConversationView extends ActionListener {

    /** 该分组的消息已全部标为已读（cmd 即分组 id） */
    void hideBadge(int cmd);

    /**
     * An empty notice result comes with a code and message, shaped like the error callbacks.
     */
    void onNoticeEmpty(int code, String msg);

    /** 服务端同步的一页会话 */
    void onConversationsLoaded(ConversationManageBean bean);

    void onConversationsError(int code, String msg);

    /** 房源动态、企业文化等通知分组 */
    void onHouseMessagesLoaded(List<HouseMessageBean> houseMessageBeans);

    void onHouseMessagesError(int code, String msg);

    /** 未读总数 */
    void onMessageCountLoaded(MessageCountBean messageCountBean);

    void onMessageCountError(int code, String msg);
}
