/*
 * Sends two requests through RecordsApi, built with RequestParams with the fields put before
 * build(): a page of wishes, ten at a time, and the deletion of one wish by id. Each answer goes
 * to the attached WishListView, if any. deleteWish hands back the id it was called with, not
 * anything from the reply.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.WishBean;

/**
 * The user's wishes (the help-find requests sent): a page of them, one deleted, or all (id 0).
 */
public class WishListPresenter extends BasePresenter<WishListView> {

    public void getWishList(Context context, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/find-help-list");
        params.put("page", page);
        // The page size is fixed at 10 here rather than taken from a shared constant.
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).wishList("/user/find-help-list", params), new HttpSubscriber<WishBean>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (WishListPresenter.this.getView() != null) {
                    WishListPresenter.this.getView().onWishListError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(WishBean bean) {
                super.onSuccess(bean);
                if (WishListPresenter.this.getView() != null) {
                    WishListPresenter.this.getView().onWishListSuccess(bean);
                }
            }
        });
    }

    public void deleteWish(Context context, int id, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/find-help-del");
        params.put("id", id);
        params.build();
        // The reply body is read as Object and not used.
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/find-help-del", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (WishListPresenter.this.getView() != null) {
                    WishListPresenter.this.getView().onDeleteError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (WishListPresenter.this.getView() != null) {
                    // Reports the argument id, so a call with id 0 is answered with
                    // onDeleteSuccess(0).
                    WishListPresenter.this.getView().onDeleteSuccess(id);
                }
            }
        });
    }
}
