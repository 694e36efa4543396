/*
 * Fetches the two parts of the today's-houses page over the network, the date tabs and the share
 * content, and passes each result to the attached TodayHouseView. Each load builds signed
 * RequestParams for one endpoint path and passes the same path to the ApiService call. It then
 * subscribes an HttpSubscriber whose callbacks first run the base handling and then, only if a
 * view is still attached, forward the result. The two loads share no state and can be called in
 * either order.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.TodayHouseShareResultBean;
import cn.lanmevio.library_widget.bean.TodayHouseTabResultBean;

/**
 * 今日房源 页面的 Presenter：日期tab和分享内容
 */
public class TodayHousePresenter extends BasePresenter<TodayHouseView> {

    /**
     * 加载日期tab
     */
    public void loadTabList(Context context, boolean isShowLoading) {
        // The path given to RequestParams and the one passed to getTodayHouseTabs below are the
        // same string and must stay equal.
        RequestParams params = new RequestParams(context, "api/house/get-today-begin-tab");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).getTodayHouseTabs("api/house/get-today-begin-tab", params),
                new HttpSubscriber<TodayHouseTabResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(TodayHouseTabResultBean bean) {
                        super.onSuccess(bean);
                        // getView() can return null, so the result is dropped rather than
                        // delivered to no view.
                        if (null == getView()) return;
                        getView().onTabsLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        // A failed tab load reaches the view as onFailure, carrying the server's
                        // code and message.
                        getView().onFailure(errorCode, message);
                    }
                }
        );
    }

    /**
     * 加载分享内容
     */
    public void loadShareInfo(Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "api/house/get-today-begin-share");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).getTodayHouseShare("api/house/get-today-begin-share", params),
                new HttpSubscriber<TodayHouseShareResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(TodayHouseShareResultBean bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        getView().onShareInfo(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        // A failed share load is reported as no share content rather than as an
                        // error, so the view's onShareInfo must accept null.
                        getView().onShareInfo(null);
                    }
                }
        );
    }
}
