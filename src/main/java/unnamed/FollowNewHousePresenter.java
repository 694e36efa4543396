/*
 * Sends the followed-new-house requests through RecordsApi and passes each outcome to the attached
 * view. Each method fills RequestParams for one path, calls build(), and subscribes an
 * HttpSubscriber whose super call runs before the view is told anything. The view is fetched again
 * inside every callback and skipped when getView() returns null. Each request reports failure
 * through its own view method: onRequestFailed for the list, onFollowError for an unfollow, and
 * onNetworkError for a clear.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.NewHouseBean;

/**
 * The user's followed new houses (特价新房): a page of the list, one unfollowed (the project's own follow toggle), all cleared.
 */
public class FollowNewHousePresenter extends BasePresenter<FollowNewHouseView> {

    /**
     * Loads one page of followed new houses; page is sent exactly as the caller gives it.
     */
    public void getFollowList(Context context, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/building-new-follow-list");
        params.put("page", page);
        // The page size is fixed at 10 and is not a parameter.
        params.put("pagesize", 10);
        params.build();
        // The same path string goes to RequestParams and to the Retrofit call, so both must name
        // the same endpoint.
        subscribeRequest(getRetrofitService(RecordsApi.class).newHouseList("/user/building-new-follow-list", params), new HttpSubscriber<NewHouseBean>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowNewHousePresenter.this.getView() != null) {
                    FollowNewHousePresenter.this.getView().onRequestFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(NewHouseBean bean) {
                super.onSuccess(bean);
                if (FollowNewHousePresenter.this.getView() != null) {
                    FollowNewHousePresenter.this.getView().showList(bean);
                }
            }
        });
    }

    /**
     * Unfollows one new house by posting its building_new_id; on success only that item is removed
     * from the view, and the list is not reloaded.
     */
    public void cancelFollow(Context context, long id, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/building-new-follow");
        params.put("building_new_id", id);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/building-new-follow", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowNewHousePresenter.this.getView() != null) {
                    FollowNewHousePresenter.this.getView().onFollowError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FollowNewHousePresenter.this.getView() != null) {
                    // The id is the method parameter captured by this subscriber, so each response
                    // removes the item its own request was for, even when several unfollows
                    // overlap.
                    FollowNewHousePresenter.this.getView().removeItem(id);
                }
            }
        });
    }

    /**
     * Puts no fields of its own into the request; on success the view empties its whole list.
     */
    public void clearFollows(Context context, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/clear-building-new-follow");
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/user/clear-building-new-follow", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FollowNewHousePresenter.this.getView() != null) {
                    // Any failure of a clear is reported as onNetworkError, whatever the code is.
                    FollowNewHousePresenter.this.getView().onNetworkError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FollowNewHousePresenter.this.getView() != null) {
                    FollowNewHousePresenter.this.getView().clearList();
                }
            }
        });
    }
}
