/*
 * Requests one page of a customer's follow-up records from AgentApi's follow-list URL. It passes
 * the UpdateRecordBean, or the error code and message, to IFollowUpListView while getView() is
 * non-null.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 跟进记录列表 presenter: a customer's follow-up records, newest first, page by page.
 */
public class FollowUpListPresenter extends BasePresenter<IFollowUpListView> {

    public void requestFollowRecords(Context context, long customerId, int page, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.followListUrl);
        params.put("customer_id", customerId);
        // The page is sent as given, with a page size of 10, the same size FollowUpDetailPresenter
        // uses for page 1, so the pages line up with the first one.
        params.put("page", page);
        params.put("pagesize", 10);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getFollowRecords(AgentApi.followListUrl, params),
                new HttpSubscriber<UpdateRecordBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(UpdateRecordBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onFollowRecords(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onFollowRecordsError(code, msg);
                    }
                });
    }
}
