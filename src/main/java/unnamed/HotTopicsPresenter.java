/*
 * Asks app/topic/info for one topic by id with a signed params map. It passes the HotTopicsBean,
 * or the error code and message, to HotTopicsView only while a view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_home.bean.HotTopicsBean;

/**
 * 热点聚焦（专题）页面的 Presenter
 */
public class HotTopicsPresenter extends BasePresenter<HotTopicsView> {

    /**
     * 专题信息及其房源
     */
    public void requestHotTopics(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "app/topic/info");
        // The id is put before sign, and the same URL string is used for the map and for the call.
        params.put("id", id);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).getHotTopic("app/topic/info", params),
                new HttpSubscriber<HotTopicsBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HotTopicsBean bean) {
                        // The base subscriber handling runs first. The result is then dropped if
                        // the view has gone.
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        getView().onHotTopics(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // Failure follows the same order: base handling first, then
                        // onHotTopicsError if the view is still there.
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onHotTopicsError(errorCode, message);
                    }
                });
    }
}
