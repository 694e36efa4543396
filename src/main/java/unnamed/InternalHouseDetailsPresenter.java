/*
 * Sends form requests for one internal house page and passes each result to the attached view.
 * Every method follows the same steps: build RequestParams for a path, add fields, sign, post
 * through a Retrofit service, and subscribe with an HttpSubscriber whose success and failure
 * handlers first run the base handler and then call the view if it is still attached. The calls
 * are independent and keep no state between them; only the view is shared. The details, title and
 * list calls go through HouseCheckApi, while delete, pictures, follow and reminder go through
 * HouseApi.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;
import cn.lanmevio.module_fast.bean.InternalHouseDetailsBean;
import cn.lanmevio.module_fast.bean.InternalHouseSurveyTitleBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 内部房源详情：房源（内部字段）、图片、尽调项目与记录、删除记录、关注和开拍提醒
 */
public class InternalHouseDetailsPresenter extends BasePresenter<IInternalHouseDetailsView> {

    public static final String houseCheckInfoUrl = "/house-check/info";
    public static final String houseCheckTitleUrl = "/house-check/title";
    public static final String houseCheckListUrl = "/house-check/list";
    public static final String houseCheckDeleteUrl = "/house-check/delete";

    /** The due diligence requests (their answers' types are this page's own). */
    public interface HouseCheckApi {
        @FormUrlEncoded
        @POST
        Flowable<HttpBean<InternalHouseDetailsBean>> fetchDetails(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<InternalHouseSurveyTitleBean>> fetchTitle(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<HouseDetailsSurveyBean>>> fetchList(@Url String url, @FieldMap Map<String, Object> params);
    }

    public void requestPictureBanner(Context context, long houseId, boolean hasProgressBar) {
        // The album path and its request come from HouseApi; only the picture-banner reply type is
        // shown here.
        RequestParams params = new RequestParams(context, HouseApi.houseAlbumListUrl);
        params.put("house_id", houseId);
        // Every request here adds all of its fields before sign; a new field belongs above this
        // call.
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchPictureBanner(HouseApi.houseAlbumListUrl, params),
                new HttpSubscriber<PictureBannerBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(PictureBannerBean bean) {
                        // The base handler runs before the view check, so it still runs after the
                        // view has detached.
                        super.onSuccess(bean);
                        // With no view attached the result is dropped rather than delivered.
                        if (getView() == null) return;
                        getView().onPictureBannerSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onPictureBannerError(errorCode, message);
                    }
                });
    }

    /** parentId 0 is the house itself; another is the record the page was opened from. */
    public void requestHouseDetails(Context context, long houseId, long parentId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, houseCheckInfoUrl);
        params.put("house_id", houseId);
        // parent_id is sent as given, 0 included, with the meaning described above.
        params.put("parent_id", parentId);
        params.sign();
        // Uses HouseCheckApi, so the reply is decoded as InternalHouseDetailsBean, with this
        // page's own fields.
        subscribeRequest(getRetrofitService(HouseCheckApi.class).fetchDetails(houseCheckInfoUrl, params),
                new HttpSubscriber<InternalHouseDetailsBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(InternalHouseDetailsBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onHouseDetailsSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onHouseDetailsError(errorCode, message);
                    }
                });
    }

    public void requestSurveyTitle(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, houseCheckTitleUrl);
        params.put("house_id", houseId);
        params.sign();
        // Decoded as InternalHouseSurveyTitleBean and handed to the view unchanged.
        subscribeRequest(getRetrofitService(HouseCheckApi.class).fetchTitle(houseCheckTitleUrl, params),
                new HttpSubscriber<InternalHouseSurveyTitleBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(InternalHouseSurveyTitleBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onSurveyTitleSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSurveyTitleError(errorCode, message);
                    }
                });
    }

    /** type 0 asks for every item's records; another type for that item's only. */
    public void requestSurveyList(Context context, long houseId, int type, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, houseCheckListUrl);
        params.put("house_id", houseId);
        // The type is sent to the server and also captured by the subscriber, so several list
        // requests can be in flight at once.
        params.put("type", type);
        params.sign();
        subscribeRequest(getRetrofitService(HouseCheckApi.class).fetchList(houseCheckListUrl, params),
                new HttpSubscriber<List<HouseDetailsSurveyBean>>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(List<HouseDetailsSurveyBean> list) {
                        super.onSuccess(list);
                        if (getView() == null) return;
                        // The view gets the type of this very request with its list, so it can
                        // tell an all-items reply (type 0) from one item's.
                        getView().onSurveyListSuccess(type, list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // Failure does not pass the type, so the view cannot tell which list
                        // request failed.
                        getView().onSurveyListError(errorCode, message);
                    }
                });
    }

    public void requestDeleteSurvey(Context context, long id, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, houseCheckDeleteUrl);
        params.put("id", id);
        params.sign();
        // Posted through HouseApi.postCommit with an Object result; the reply body is not read.
        subscribeRequest(getRetrofitService(HouseApi.class).postCommit(houseCheckDeleteUrl, params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // Success calls onSurveyChanged, not a delete-specific method, so the view
                        // can treat it like any other change to the records.
                        getView().onSurveyChanged();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // Failure, unlike success, has its own delete-specific method.
                        getView().onDeleteSurveyError(errorCode, message);
                    }
                });
    }

    public void requestFollow(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.userFollowSuperUrl);
        params.put("house_id", houseId);
        params.sign();
        // The follow request is built from HouseApi's userFollowSuperUrl and sends only the house
        // id; the view gets the FollowResultBean as returned.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(HouseApi.userFollowSuperUrl, params),
                new HttpSubscriber<FollowResultBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onFollowSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onFollowError(errorCode, message);
                    }
                });
    }

    public void requestRemind(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.houseRemindSuperUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind(HouseApi.houseRemindSuperUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // houseId is captured from the call and handed back with the result, so
                        // the view knows which house the reminder belongs to.
                        getView().onRemindSuccess(houseId, bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // Failure does not carry the house id.
                        getView().onRemindError(errorCode, message);
                    }
                });
    }
}
