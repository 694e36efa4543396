/*
 * Loads the two parts of the discount home page with separate requests, each built as
 * RequestParams for its url, signed, then subscribed through subscribeRequest. Each outcome goes
 * to its own success or failure callback on DiscountHouseHomeView, so the two parts load and fail
 * independently and may arrive in either order.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;

import java.util.List;

/**
 * 折扣房首页：抢购房源和折扣房源列表。
 * Every callback calls super first, then drops the result when the view has gone.
 */
public class DiscountHouseHomePresenter extends BasePresenter<DiscountHouseHomeView> {

    /** 首页抢购房源 */
    public void loadScrambleHouses(Context context, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseIndexUrl);
        // The index request carries no fields of its own; it is signed with only what
        // RequestParams starts with.
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDiscountHouses(HouseApi.hostHouseIndexUrl, params),
                new HttpSubscriber<List<DiscountHouseBean>>(context, showProgress) {
                    @Override
                    public void onSuccess(List<DiscountHouseBean> list) {
                        super.onSuccess(list);
                        if (getView() == null) return;
                        getView().onScrambleHousesSuccess(list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onScrambleHousesFailure(errorCode, message);
                    }
                });
    }

    /** 折扣房源列表，page 从 1 开始，每页 10 套 */
    public void loadHouseList(Context context, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseListUrl);
        params.put("page", page);
        // The page size is fixed, so the caller moves through pages by page alone: page 3 asks for
        // houses 21 to 30.
        params.put("pagesize", 10);
        params.sign();
        // The same url and call serve DiscountHouseMenuPresenter.loadList, which adds sort and
        // filter fields to this request.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDiscountHouseList(HouseApi.hostHouseListUrl, params),
                new HttpSubscriber<DiscountHouseListBean>(context, showProgress) {
                    @Override
                    public void onSuccess(DiscountHouseListBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onHouseListSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onHouseListFailure(errorCode, message);
                    }
                });
    }
}
