/*
 * Sends three requests to fixed endpoints for the followed discount houses: a page of 10 from the
 * follow list, a post of a house's id_code to the follow endpoint to remove it, and a clear of all
 * of them. Each outcome reaches the attached view, if there is one, after the base HttpSubscriber
 * handler runs. A successful removal hands back the same id string the call was given, so the view
 * can find and drop that row.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;

/**
 * The user's followed discount houses (折扣房): a page of the list, one unfollowed (the house's own follow toggle, by id_code), all cleared.
 */
public class FollowDiscountPresenter extends BasePresenter<FollowDiscountView> {

    public void loadDiscountList(Context context, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/host-houses-follow-list");
        // Pages hold a fixed 10 houses; page is passed on as given.
        params.put("page", page);
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).discountHouseList("/user/host-houses-follow-list", params), new HttpSubscriber<DiscountHouseListBean>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowDiscountPresenter.this.getView() != null) {
                    FollowDiscountPresenter.this.getView().onDiscountListFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(DiscountHouseListBean bean) {
                super.onSuccess(bean);
                if (FollowDiscountPresenter.this.getView() != null) {
                    FollowDiscountPresenter.this.getView().onDiscountList(bean);
                }
            }
        });
    }

    public void deleteDiscountFollow(Context context, String id, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/host-houses-follow");
        // Houses are identified by the id_code string, not a number.
        params.put("id_code", id);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/host-houses-follow", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowDiscountPresenter.this.getView() != null) {
                    FollowDiscountPresenter.this.getView().onDiscountDeleteFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FollowDiscountPresenter.this.getView() != null) {
                    // Reports the id this call was given, not a value from the reply.
                    FollowDiscountPresenter.this.getView().onDiscountDelete(id);
                }
            }
        });
    }

    public void clearDiscountFollows(Context context, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/clear-host-houses-follow");
        // The clear sends no fields of its own before build.
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/clear-host-houses-follow", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowDiscountPresenter.this.getView() != null) {
                    FollowDiscountPresenter.this.getView().onDiscountClearFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FollowDiscountPresenter.this.getView() != null) {
                    // The reply body is ignored; only success reaches the view.
                    FollowDiscountPresenter.this.getView().onDiscountClear();
                }
            }
        });
    }
}
