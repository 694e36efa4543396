/*
 * Sends three requests for the house-message screen through RecordsApi and hands each result to
 * the attached HouseMessageView: a page of notices, the unread summary, and a house's notice
 * marked read. Each request builds RequestParams from the context and path, puts its fields, calls
 * build, and goes to subscribeRequest with an HttpSubscriber whose progress display follows the
 * caller's flag. Each callback runs the HttpSubscriber base handling first and forwards only while
 * a view is attached, so replies that arrive after the screen has gone are dropped.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.HouseMessageBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;

/**
 * 房源动态: the messages about the houses the user follows (type 1) by page, the unread total, and a
 * message's house opened (its unread message read first).
 */
public class HouseMessagePresenter extends BasePresenter<HouseMessageView> {

    /**
     * Requests one page of notices at a fixed 10 per page; page is sent exactly as the caller
     * passes it.
     */
    public void loadMessages(Context context, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/app/user/notice-list");
        // The type field is fixed at 1, so only that category of notice is listed here.
        params.put("type", 1);
        params.put("page", page);
        params.put("pagesize", 10);
        // build runs after every put, so the request is made from the finished parameter set.
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).houseMessages("/app/user/notice-list", params), new HttpSubscriber<HouseMessageBean>(context, showProgress) {
            @Override
            public void onSuccess(HouseMessageBean bean) {
                super.onSuccess(bean);
                // super runs before the null check, so the base subscriber's own handling happens
                // even when the view has detached.
                if (HouseMessagePresenter.this.getView() != null) {
                    HouseMessagePresenter.this.getView().onListLoaded(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseMessagePresenter.this.getView() != null) {
                    HouseMessagePresenter.this.getView().onListError(code, msg);
                }
            }
        });
    }

    /**
     * No fields are put, so the summary request carries only what RequestParams holds for this
     * path and context.
     */
    public void loadCount(Context context, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/api/notice/unread-summary");
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).messageCount("/api/notice/unread-summary", params), new HttpSubscriber<MyMessageCountBean>(context, showProgress) {
            @Override
            public void onSuccess(MyMessageCountBean bean) {
                super.onSuccess(bean);
                if (HouseMessagePresenter.this.getView() != null) {
                    HouseMessagePresenter.this.getView().onMessageCount(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseMessagePresenter.this.getView() != null) {
                    HouseMessagePresenter.this.getView().onCountError(code, msg);
                }
            }
        });
    }

    /**
     * Marks the house's notice read and then asks the view to open the house. houseId is captured
     * by the anonymous subscriber so the success callback can hand it back; on failure the house
     * is not opened and onMessageError gets the code and message.
     */
    public void openHouse(Context context, long houseId, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/api/notice/read-house");
        params.put("house_id", houseId);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).readNotice("/api/notice/read-house", params), new HttpSubscriber<String>(context, showProgress) {
            @Override
            public void onSuccess(String noticeId) {
                super.onSuccess(noticeId);
                if (HouseMessagePresenter.this.getView() != null) {
                    // onNoticeRead is called before onOpenHouse, so anything the view does for the
                    // read notice happens before the house is opened.
                    HouseMessagePresenter.this.getView().onNoticeRead(noticeId);
                    HouseMessagePresenter.this.getView().onOpenHouse(houseId);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseMessagePresenter.this.getView() != null) {
                    HouseMessagePresenter.this.getView().onMessageError(code, msg);
                }
            }
        });
    }
}
