/*
 * Fetches a page of communities for a keyword: builds and signs the request, subscribes it, and
 * forwards the result to onCommunityLoaded or the failure to onError on DisposalCommunityView.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.SelectCommunityResultBean;

/**
 * 选择小区: the communities whose name has the keyword, a page at a time, each with its transaction price.
 */
public class DisposalCommunityPresenter extends BasePresenter<DisposalCommunityView> {

    /**
     * 小区列表，每页 20 条
     */
    public void loadCommunityList(Context context, String keyword, int page, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.communityListOptionsUrl);
        params.put("keyword", keyword);
        params.put("page", page);
        // The page size is fixed, so the caller moves through the list by page alone.
        params.put("pagesize", 20);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchSelectCommunity(HouseApi.communityListOptionsUrl, params),
                new HttpSubscriber<SelectCommunityResultBean>(context, showLoading) {
                    @Override
                    public void onSuccess(SelectCommunityResultBean bean) {
                        super.onSuccess(bean);
                        // Results arriving after the view has detached are dropped, though super
                        // still runs first.
                        if (getView() == null) return;
                        getView().onCommunityLoaded(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() == null) return;
                        getView().onError(code, msg);
                    }
                });
    }
}
