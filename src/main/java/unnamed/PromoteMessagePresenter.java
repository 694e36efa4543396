/*
 * Requests one page of the user's promotion notices and the unread-notice summary, and passes each
 * result or failure to the attached view. Both methods fill RequestParams for a path, call build()
 * after the last put, and give RecordsApi that same path as the request URL. Each callback first
 * runs HttpSubscriber's own handling and then checks that a view is still attached, because a
 * response can arrive after the view has gone.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.PromoteMessageBean;

/**
 * 推广消息: the promotions sent to the user (type 2) by page, and the unread total.
 */
public class PromoteMessagePresenter extends BasePresenter<IPromoteMessageView> {

    /**
     * The page number is sent as given, always with a page size of 10, so the caller keeps count
     * of pages.
     */
    public void loadPage(Context context, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/app/user/notice-list");
        params.put("type", 2);
        params.put("page", page);
        params.put("pagesize", 10);
        params.build();
        // RecordsApi.promoteMessages posts these params as form fields to the given path and
        // yields a PromoteMessageBean.
        subscribeRequest(getRetrofitService(RecordsApi.class).promoteMessages("/app/user/notice-list", params), new HttpSubscriber<PromoteMessageBean>(context, showProgress) {
            @Override
            public void onSuccess(PromoteMessageBean bean) {
                super.onSuccess(bean);
                if (PromoteMessagePresenter.this.getView() != null) {
                    PromoteMessagePresenter.this.getView().showList(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // A list failure goes to onListLoadFailed, and a count failure goes to
                // onRequestFailed, so the view can tell them apart.
                if (PromoteMessagePresenter.this.getView() != null) {
                    PromoteMessagePresenter.this.getView().onListLoadFailed(code, msg);
                }
            }
        });
    }

    public void loadMessageCount(Context context, boolean showProgress) {
        // Only the base parameters are sent; the summary takes no fields of its own.
        RequestParams params = new RequestParams(context, "/api/notice/unread-summary");
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).messageCount("/api/notice/unread-summary", params), new HttpSubscriber<MyMessageCountBean>(context, showProgress) {
            @Override
            public void onSuccess(MyMessageCountBean bean) {
                super.onSuccess(bean);
                if (PromoteMessagePresenter.this.getView() != null) {
                    PromoteMessagePresenter.this.getView().showMessageCount(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (PromoteMessagePresenter.this.getView() != null) {
                    PromoteMessagePresenter.this.getView().onRequestFailed(code, msg);
                }
            }
        });
    }
}
