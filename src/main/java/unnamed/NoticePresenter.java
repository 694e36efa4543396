/*
 * Sends five signed requests through ImApi. Four of them report the outcome to the view;
 * sendReadReceipt only logs it. Every method follows the same order: build RequestParams for a
 * path, put its fields, call sign, then pass the Retrofit call and an HttpSubscriber to
 * subscribeRequest. isDialog is handed unchanged to HttpSubscriber.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

import com.lanmevio.im.bean.ConversationManageBean;
import com.lanmevio.im.bean.HouseMessageBean;
import com.lanmevio.im.bean.MessageCountBean;
import com.lanmevio.im.bean.MessageReadBean;

import java.util.List;

/**
 * Issues notice and conversation requests. Each one reports to IMConversationView, and callbacks are
 * skipped once the view is detached.
 */
public class NoticePresenter extends BasePresenter<IMConversationView> {

    /**
     * 标记消息全部已读
     *
     * @param mContext  上下文对象
     */
    public void markAllRead(Context mContext, int groipID, boolean isDialog) {
        String url = "/api/notice/read-all";
        // The same path string goes both into RequestParams and into the Retrofit call as its url,
        // so the two stay in step.
        RequestParams params = new RequestParams(mContext, url);
        params.put("group_id", groipID);
        params.sign();
        subscribeRequest(getRetrofitService(ImApi.class).readMessage(url, params), new HttpSubscriber<MessageReadBean>(mContext, isDialog) {
            @Override
            public void onSuccess(MessageReadBean bean) {
                // super.onSuccess runs first, so HttpSubscriber's own success handling happens
                // before the view is touched.
                super.onSuccess(bean);

                if (getView() != null) {
                    // Uses the same group id that was sent in the request.
                    getView().hideBadge(groipID);
                }
            }

            @Override
            public void onFail(int type, String message) {
                super.onFail(type, message);

                if (getView() != null) {
                    // A failure is reported through onNoticeEmpty, passing the failure type and
                    // message.
                    getView().onNoticeEmpty(type, message);
                }
            }
        });
    }

    /**
     * 同步会话
     *
     * @param mContext  上下文对象
     * @param curPage   当前页数
     */
    public void syncConversations(Context mContext, int curPage, boolean isDialog) {
        String url = "/app/micro-im/sync-conversation";
        RequestParams params = new RequestParams(mContext, url);
        params.put("page", curPage);
        // Page size is fixed at 100 and source_type at 1; only page varies, and it is taken
        // unchanged from curPage.
        params.put("pagesize", 100);
        params.put("source_type", 1);
        params.sign();

        subscribeRequest(getRetrofitService(ImApi.class).getConversationManage(url, params), new HttpSubscriber<ConversationManageBean>(mContext, isDialog) {

            @Override
            public void onSuccess(ConversationManageBean conversationManageBean) {
                super.onSuccess(conversationManageBean);
                // Returns early when the view has detached, so the response is dropped after
                // super.onSuccess has already run.
                if (getView() == null) {
                    return;
                }
                getView().onConversationsLoaded(conversationManageBean);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed sync page goes to onConversationsError with the server code, not to
                // onNoticeEmpty as in markAllRead.
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                getView().onConversationsError(code, msg);
            }
        });

    }

    /**
     * 加载通知列表
     *
     * @param mContext  上下文对象
     */
    public void loadNotices(Context mContext, boolean isDialog) {
        String url = "/app/user/notice";
        RequestParams params = new RequestParams(mContext, url);
        // Signed with no fields put.
        params.sign();
        subscribeRequest(getRetrofitService(ImApi.class).getHouseMessages(url, params), new HttpSubscriber<List<HouseMessageBean>>(mContext, isDialog) {
            @Override
            public void onSuccess(List<HouseMessageBean> houseMessageBeans) {
                super.onSuccess(houseMessageBeans);
                if (getView() != null) {
                    // The list is passed on as received, with no null or empty check here.
                    getView().onHouseMessagesLoaded(houseMessageBeans);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    getView().onHouseMessagesError(code, msg);
                }
            }
        });
    }

    /**
     * 加载通知未读汇总
     *
     * @param mContext  上下文对象
     */
    public void loadUnreadSummary(Context mContext, boolean isDialog) {
        String url = "api/notice/unread-summary";
        RequestParams params = new RequestParams(mContext, url);
        params.sign();
        subscribeRequest(getRetrofitService(ImApi.class).getMessageCount(url, params), new HttpSubscriber<MessageCountBean>(mContext, isDialog) {
            @Override
            public void onSuccess(MessageCountBean messageCountBean) {
                super.onSuccess(messageCountBean);
                if (getView() != null) {
                    // The bean goes to the view unchanged; any count handling happens in
                    // onMessageCountLoaded.
                    getView().onMessageCountLoaded(messageCountBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    getView().onMessageCountError(code, msg);
                }
            }
        });
    }

    /**
     * 发送会话已读回执
     *
     * @param mContext     上下文对象
     * @param mFromAccount 会话发起方帐号
     * @param mToAccount   会话接收方帐号
     */
    public void sendReadReceipt(Context mContext, String mFromAccount, String mToAccount, boolean isDialog) {
        String url = "/app/micro-im/send-conversation-read-receipt";
        RequestParams params = new RequestParams(mContext, url);
        params.put("from_account", mFromAccount);
        params.put("to_account", mToAccount);
        params.sign();

        // Typed as Object because the body is only logged; no view method is called on success or
        // on failure.
        subscribeRequest(getRetrofitService(ImApi.class).sendMessage(url, params), new HttpSubscriber<Object>(mContext, isDialog) {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // Logs the code and message joined by two dashes, and the view is not told.
                Logger.log("接口返回失败", "sendConversationReadRemindToApi:" + code + "--" + msg);
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // A null body gets its own log line, so toString is only called on a non-null
                // object.
                if (obj == null) {
                    Logger.log("接口返回空", "sendConversationReadRemindToApi");
                } else {
                    Logger.log("接口返回", "sendConversationReadRemindToApi:----->" + obj.toString());
                }
            }
        });

    }
}
