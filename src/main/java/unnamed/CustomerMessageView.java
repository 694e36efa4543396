package unnamed;

import cn.lanmevio.module_my.bean.CustomerMessageBean;
import cn.lanmevio.module_my.bean.NoticeContactListBean;

/**
 * 报备消息 view: the customer reports sent to the agent, page by page, and what an action on a
 * report brings back (a contact value shown and copied, the phones to call, a report taken off the
 * list, the customer's details to open).
 */
public interface CustomerMessageView {
    void onMessagesLoaded(CustomerMessageBean customerMessageBean);

    void onListError(int code, String message);

    /** The report could not be marked read. */
    void onNoticeError(int code, String message);

    /** The customer's WeChat, shown and copied. */
    void onUpdateMessage(String idCode, String content);

    /** The customer's QQ, shown and copied. */
    void onInsertMessage(String idCode, String content);

    /** The customer's landline, shown and copied. */
    void onModifyMessage(String idCode, String content);

    /** The QQ and landline could not be shown. */
    void onUpdateError(int code, String message);

    /** The WeChat could not be copied. */
    void onCopyError(int code, String message);

    void onContactsLoaded(String idCode, NoticeContactListBean contacts);

    /** The phones could not be loaded. */
    void onContactError(int code, String message);

    /** The report was taken (认领) and leaves the list. */
    void onMessageRemoved(String idCode);

    /** The report could not be taken. */
    void onDeleteError(int code, String message);

    void onOpenDetail(long customerId, String idCode, String agentId);

    /** The customer's details may not be opened. */
    void onSendError(int code, String message);
}
