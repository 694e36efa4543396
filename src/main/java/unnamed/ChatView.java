/*
 * Callbacks for the chat page's requests. Agent info, quick replies, history pages and the
 * agent-phone record each have a success and failure pair. Two session-end callbacks carry the
 * account the chat was transferred to, and sending failures arrive through onSendMessageFailed.
 */
package unnamed;

import com.lanmevio.im.bean.IMAgentInfoBean;
import com.lanmevio.im.bean.IMHistoryChatBean;
import com.lanmevio.im.bean.SendResultBean;

import java.util.List;

/**
 * 聊天页：AgentChatRepository 的请求结果
 */
public interface ChatView extends ActionListener {

    /** 经纪人信息（获客卡片） */
    void onAgentInfoSuccess(IMAgentInfoBean agentInfo);

    void onAgentInfoFailed(int code, String msg);

    /** 常用语 */
    void onQuickRepliesSuccess(List<String> messageList);

    void onQuickRepliesFailed(int code, String msg);

    /** 一页历史消息 */
    void onHistorySuccess(IMHistoryChatBean chatHistory);

    void onHistoryFailed(int code, String msg);

    /** 拨打经纪人电话前的留资已记录 */
    void onAgentPhoneSuccess();

    void onAgentPhoneFailed(int code, String msg);

    /** 会话已结束；transferAccount 为转接到的账号（可为空） */
    void onSessionClosed(String transferAccount);

    void onSessionInvalid(String transferAccount);

    /** 同意授权电话的消息已发出：msgKey 为电话卡片的 key，originMsgKey 为本条消息的标识 */
    void onChangePhoneSuccess(SendResultBean result, String msgKey, String originMsgKey);

    void onSendMessageFailed(int code, String msg);
}
