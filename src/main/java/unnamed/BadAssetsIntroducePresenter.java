/*
 * Requests the bad-assets home data, signed with shelf set to 1, and hands the reply to
 * onIntroLoaded or the failure code and message to onIntroLoadFailed.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

/**
 * 不良资产介绍：介绍视频取自不良资产首页的数据
 */
public class BadAssetsIntroducePresenter extends BasePresenter<BadAssetsIntroduceView> {

    /**
     * showLoading is passed to the subscriber unchanged, and the result arrives only through the
     * two callbacks below.
     */
    public void loadBadAssetsHome(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.rightsAppIndexUrl);
        params.put("shelf", 1);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssetsHome(HouseApi.rightsAppIndexUrl, params),
                new HttpSubscriber<BadAssetsHomeBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsHomeBean bean) {
                        super.onSuccess(bean);
                        // The super call runs before this check, so the subscriber's own handling
                        // happens even when the view has been detached and the reply is dropped.
                        if (getView() != null) {
                            getView().onIntroLoaded(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onIntroLoadFailed(code, msg);
                        }
                    }
                });
    }
}
