/*
 * Sends three requests to fixed endpoints for the followed packages: a page of 10 from the follow
 * list, a post of rights_id to the follow endpoint to remove one, and a clear of all of them. Each
 * outcome reaches the attached view, if there is one, after the base HttpSubscriber handler runs.
 * A successful removal hands back the id the call was given, so the view can drop that row without
 * reloading.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.BadAssetsBean;

/**
 * The user's followed distressed-asset packages (不良资产包): a page of the list, one unfollowed (the package's own follow toggle), all cleared.
 */
public class FollowBadAssetsPresenter extends BasePresenter<FollowBadAssetsView> {

    public void getFollowList(Context context, int page, boolean showProgress) {
        // The same path is given to RequestParams and to the request, and it is the only place the
        // list endpoint is named.
        RequestParams params = new RequestParams(context, "/user/rights-follow-list");
        params.put("page", page);
        // A page always asks for 10 packages; page is passed on as given.
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).badAssetsList("/user/rights-follow-list", params), new HttpSubscriber<BadAssetsBean>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowBadAssetsPresenter.this.getView() != null) {
                    FollowBadAssetsPresenter.this.getView().onBadAssetsListFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(BadAssetsBean bean) {
                super.onSuccess(bean);
                if (FollowBadAssetsPresenter.this.getView() != null) {
                    FollowBadAssetsPresenter.this.getView().onBadAssetsListSuccess(bean);
                }
            }
        });
    }

    public void cancelFollow(Context context, long id, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/rights-follow");
        // The id is sent as a long, matching the long that onDeleteSuccess hands back.
        params.put("rights_id", id);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/rights-follow", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowBadAssetsPresenter.this.getView() != null) {
                    FollowBadAssetsPresenter.this.getView().onDeleteFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FollowBadAssetsPresenter.this.getView() != null) {
                    // Reports the id of this call, not a value from the reply.
                    FollowBadAssetsPresenter.this.getView().onDeleteSuccess(id);
                }
            }
        });
    }

    public void clearFollowList(Context context, boolean showProgress) {
        // The clear sends no fields of its own before build.
        RequestParams params = new RequestParams(context, "/user/clear-rights-follow");
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/clear-rights-follow", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowBadAssetsPresenter.this.getView() != null) {
                    FollowBadAssetsPresenter.this.getView().onClearFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FollowBadAssetsPresenter.this.getView() != null) {
                    // The reply body is ignored; only success reaches the view.
                    FollowBadAssetsPresenter.this.getView().onClearSuccess();
                }
            }
        });
    }
}
