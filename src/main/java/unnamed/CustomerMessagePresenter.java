/*
 * Sends the report-list requests and turns each answer into a CustomerMessageView callback. Every
 * request builds RequestParams for its endpoint URL, puts its fields, calls sign() last, and hands
 * the Retrofit call and an HttpSubscriber to subscribeRequest. Every callback calls super first,
 * then checks getView() for null before reaching the view. The per-report calls carry the report's
 * idCode back so the view can find the row. isShowLoading is passed to HttpSubscriber unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CustomerMessageBean;
import cn.lanmevio.module_my.bean.NoticeContactListBean;

import java.util.Map;

/**
 * 报备消息 presenter.
 */
public class CustomerMessagePresenter extends BasePresenter<CustomerMessageView> {

    /**
     * The page number is sent as given and the page size is fixed at 10; the whole bean goes to
     * onMessagesLoaded and errors go to onListError.
     */
    public void loadMessages(Context context, int page, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.noticeCustomerListUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCustomerMessages(AgentApi.noticeCustomerListUrl, params),
                new HttpSubscriber<CustomerMessageBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CustomerMessageBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onMessagesLoaded(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onListError(code, msg);
                    }
                });
    }

    /** 消息已读 */
    public void readNotice(Context context, String noticeId, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.noticeReadUrl);
        params.put("notice_id", noticeId);
        params.sign();
        // Only onFail is overridden, so a successful read makes no view call and only a failure
        // reaches onNoticeError.
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.noticeReadUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onNoticeError(code, msg);
                    }
                });
    }

    /** The customer's QQ and landline: {"qq", "tel"}. */
    public void requestDetail(Context context, String idCode, boolean isShowLoading) {
        // Uses the same URL as requestCall; the "kind" value tells the two apart, and the answers
        // are read into different types.
        RequestParams params = idParams(context, AgentApi.noticeContactUrl, idCode);
        params.put("kind", "detail");
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getContactValue(AgentApi.noticeContactUrl, params),
                new HttpSubscriber<Map<String, String>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        super.onSuccess(data);
                        // A missing view or a null map ends the callback without any view call.
                        if (getView() == null || data == null) return;
                        // qq and tel are forwarded separately and only when they are non-empty.
                        // For {"qq":"","tel":"x"}, only onModifyMessage runs.
                        if (!TextUtils.isEmpty(data.get("qq"))) getView().onInsertMessage(idCode, data.get("qq"));
                        if (!TextUtils.isEmpty(data.get("tel"))) getView().onModifyMessage(idCode, data.get("tel"));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onUpdateError(code, msg);
                    }
                });
    }

    /** The customer's WeChat: {"wechat"}. */
    public void requestCopy(Context context, String idCode, boolean isShowLoading) {
        // Has its own URL and no "kind" field.
        RequestParams params = idParams(context, AgentApi.noticeCopyUrl, idCode);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getContactValue(AgentApi.noticeCopyUrl, params),
                new HttpSubscriber<Map<String, String>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        super.onSuccess(data);
                        // Unlike requestDetail, the wechat value is forwarded even when it is null
                        // or empty.
                        if (getView() != null && data != null) getView().onUpdateMessage(idCode, data.get("wechat"));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onCopyError(code, msg);
                    }
                });
    }

    /** The customer's phone and the contacts to call. */
    public void requestCall(Context context, String idCode, boolean isShowLoading) {
        RequestParams params = idParams(context, AgentApi.noticeContactUrl, idCode);
        params.put("kind", "call");
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getNoticeContacts(AgentApi.noticeContactUrl, params),
                new HttpSubscriber<NoticeContactListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NoticeContactListBean data) {
                        super.onSuccess(data);
                        // The contact list goes on unchanged, together with the idCode the call
                        // was made for.
                        if (getView() != null) getView().onContactsLoaded(idCode, data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onContactError(code, msg);
                    }
                });
    }

    /** 认领 the reported customer. */
    public void requestBind(Context context, String idCode, boolean isShowLoading) {
        RequestParams params = idParams(context, AgentApi.noticeBindUrl, idCode);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.noticeBindUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // A successful claim removes the report from the view by its idCode.
                        if (getView() != null) getView().onMessageRemoved(idCode);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onDeleteError(code, msg);
                    }
                });
    }

    /** Whether the agent may open the customer's details; then opens them. */
    public void checkCustomerDetail(Context context, long customerId, String idCode, String agentId, boolean isShowLoading) {
        // Only id_code and agent_id are sent; customerId stays local and is handed back with both
        // of them once the server agrees.
        RequestParams params = idParams(context, AgentApi.noticeCheckUrl, idCode);
        params.put("agent_id", agentId);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.noticeCheckUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onOpenDetail(customerId, idCode, agentId);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onSendError(code, msg);
                    }
                });
    }

    /**
     * Does not sign, so callers can still put fields before calling sign() themselves.
     */
    private static RequestParams idParams(Context context, String url, String idCode) {
        RequestParams params = new RequestParams(context, url);
        params.put("id_code", idCode);
        return params;
    }
}
