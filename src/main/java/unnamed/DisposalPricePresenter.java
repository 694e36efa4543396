/*
 * Asks the server for a reference price: builds and signs a request from the area, the community
 * price and its type, subscribes it, and passes the price string to onPriceLoaded or the failure
 * to onError.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 委托处置-价格：按面积与小区成交价估出的参考总价
 */
public class DisposalPricePresenter extends BasePresenter<DisposalPriceView> {

    /**
     * @param area               面积（平方米，原样的文字）
     * @param communityPrice     小区成交价
     * @param communityPriceType 成交价的类型
     */
    public void loadCommunityPrice(Context context, String area, String communityPrice, int communityPriceType, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseSellingPriceUrl);
        // Area and community price go out as the text the caller passed, unparsed; only the price
        // type is an int.
        params.put("area", area);
        params.put("community_price", communityPrice);
        params.put("community_price_type", communityPriceType);
        params.sign();
        // fetchStringResult makes the result a String, so the view receives the price as text
        // ready to display.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchStringResult(HouseApi.hostHouseSellingPriceUrl, params),
                new HttpSubscriber<String>(context, showLoading) {
                    @Override
                    public void onSuccess(String price) {
                        super.onSuccess(price);
                        if (getView() != null) {
                            getView().onPriceLoaded(price);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onError(code, msg);
                        }
                    }
                });
    }
}
