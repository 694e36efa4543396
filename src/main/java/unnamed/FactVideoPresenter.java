/*
 * Fetches paged fact-video lists and follows a video. Each method builds signed HttpBaseParamsMap
 * params, calls FactApi with the chosen path, and hands the HttpSubscriber result to the
 * FactDetailView. Every callback runs the superclass handler first and reaches the view only if
 * one is still attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fact.bean.FactFollowBean;
import cn.lanmevio.module_fact.bean.FactListBean;

@SuppressWarnings("unchecked")
public class FactVideoPresenter extends BasePresenter<FactDetailView> {
    /**
     * Type picks the endpoint: 100 is house videos, 200 is closing videos and 300 is the user's
     * followed list; any other type leaves url null. Pages hold 20 items.
     */
    public void loadFactList(Context context, int type, int houseState, int page, boolean loading) {
        String url = null;
        if (type == 100) {
            url = "/api/house-fact-video/search";
        } else if (type == 200) {
            url = "/api/closing-fact-video/search";
        } else if (type == 300) {
            url = "/api/user/my-followed-fact-video";
        }
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, url);
        params.put("page", page);
        params.put("pagesize", 20);
        // house_state is sent only when positive, so 0 or a negative value means no state filter.
        if (houseState > 0) {
            params.put("house_state", houseState);
        }
        params.sign();
        subscribeRequest(getRetrofitService(FactApi.class).getFactList(url, params), new HttpSubscriber<FactListBean>(context, loading) {
            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onSuccess(FactListBean result) {
                super.onSuccess(result);
                if (FactVideoPresenter.this.getView() != null) {
                    FactVideoPresenter.this.getView().onListLoaded(result);
                }
            }

            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (FactVideoPresenter.this.getView() != null) {
                    FactVideoPresenter.this.getView().onError(code, reason);
                }
            }
        });
    }

    public void followFactVideo(Context context, String type, final String id, boolean loading) {
        String url;
        // Only the exact string "house" selects the house endpoint; null or any other value falls
        // to the closing one.
        if ("house".equals(type)) {
            url = "/api/house-fact-video/follow";
        } else {
            url = "/api/closing-fact-video/follow";
        }
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, url);
        params.put("id", id);
        params.sign();
        subscribeRequest(getRetrofitService(FactApi.class).followFact(url, params), new HttpSubscriber<FactFollowBean>(context, loading) {
            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onSuccess(FactFollowBean result) {
                super.onSuccess(result);
                if (FactVideoPresenter.this.getView() != null) {
                    // Stamps the requested id on the result so the view knows which video changed;
                    // this happens only when a view exists.
                    result.id = id;
                    FactVideoPresenter.this.getView().onFollowResult(result);
                }
            }

            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (FactVideoPresenter.this.getView() != null) {
                    // Follow failures go to onDataError, while list failures go to onError.
                    FactVideoPresenter.this.getView().onDataError(code, reason);
                }
            }
        });
    }
}
