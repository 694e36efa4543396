/*
 * Loads what the new-house detail page shows and handles its actions: detail, album, dynamics,
 * recommended houses, area agents, follow, verify code and reminder submission. Each is a separate
 * request with its own success and failure callback on NewHouseDetailView. The methods are
 * independent and none reads another's result, so the ids they need (id, idCode, region1,
 * houseIds) come from the caller. Each request builds HouseApi params, calls build() and
 * subscribes an HttpSubscriber that runs its super method first and drops results once the view is
 * gone. The one list field, no_ids, is added after build().
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.NewHouseAgentResultBean;
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.List;

/**
 * 新房：详情、相册、动态、推荐楼盘、经纪人、关注、留电
 */
public class NewHouseDetailPresenter extends BasePresenter<NewHouseDetailView> {

    public void requestDetail(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseInfoUrl);
        // The detail is keyed by the numeric id, while the album below uses the string id_code
        // instead.
        params.put("id", id);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseDetails(HouseApi.newHouseInfoUrl, params),
                new HttpSubscriber<NewHouseDetailsBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseDetailsBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onDetailLoaded(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        // Detail failures reach onDetailError only; the other requests on the page
                        // succeed or fail on their own.
                        getView().onDetailError(code, errMsg);
                    }
                });
    }

    public void requestAlbum(Context context, String idCode, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseAlbumListUrl);
        params.put("id_code", idCode);
        params.build();
        // The album reply is a bare list, so the subscriber is typed List<NewHouseAlbumBean>.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseAlbums(HouseApi.newHouseAlbumListUrl, params),
                new HttpSubscriber<List<NewHouseAlbumBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<NewHouseAlbumBean> list) {
                        super.onSuccess(list);
                        if (getView() == null) return;
                        getView().onAlbumLoaded(list);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onAlbumError(code, errMsg);
                    }
                });
    }

    /**
     * 楼盘动态：第一页（详情页只显示前几条）
     */
    public void requestEstateDynamic(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.dynamicListUrl);
        params.put("building_new_id", id);
        // Always page 1 with 10 rows, since the method takes no paging argument.
        params.put("page", 1);
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchEstateDynamic(HouseApi.dynamicListUrl, params),
                new HttpSubscriber<EstateDynamicBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(EstateDynamicBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onEstateDynamicLoaded(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onEstateDynamicError(code, errMsg);
                    }
                });
    }

    /**
     * 推荐楼盘：排除 houseIds 的第一页
     */
    public void requestRecommendHouses(Context context, List<Long> houseIds, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseListUrl);
        params.put("page", 1);
        // Four houses from page 1. No menu filters are sent, only the ids to exclude.
        params.put("pagesize", 4);
        params.build();
        // lists go after the sign, as the app's other presenters put them
        ParamUtils.putList(params, "no_ids", houseIds);
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouse(HouseApi.newHouseListUrl, params),
                new HttpSubscriber<NewHouseBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onRecommendHousesLoaded(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onRecommendHousesError(code, errMsg);
                    }
                });
    }

    /**
     * 楼盘所在区域的经纪人；phone（楼盘热线）原样带回
     */
    public void requestAgents(Context context, int region1, final String phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseBrokerListUrl);
        params.put("region_1", region1);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseAgent(HouseApi.newHouseBrokerListUrl, params),
                new HttpSubscriber<NewHouseAgentResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseAgentResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // phone is never sent to the server. It is handed back unchanged beside
                        // the agent result.
                        getView().onAgentsLoaded(bean, phone);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onAgentsError(code, errMsg);
                    }
                });
    }

    public void requestFollow(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.userNewHouseFollowUrl);
        // Same building_new_id field and follow url as NewHouseAllPresenter.follow, but id is a
        // long here and the result goes to onFollowResult without the id.
        params.put("building_new_id", id);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(HouseApi.userNewHouseFollowUrl, params),
                new HttpSubscriber<FollowResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onFollowResult(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onFollowError(code, errMsg);
                    }
                });
    }

    public void requestVerifyCode(Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is fixed at "3", as in the other code requests.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onVerifyCodeSent();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onVerifyCodeError(code, errMsg);
                    }
                });
    }

    public void submitReminder(Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        // type is sent as given, so the caller chooses the source.
        params.put("type", type);
        // code is sent only when positive, so code 0 submits phone and type alone.
        if (code > 0) params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // The reply body is not used, so success only calls onReminderSubmitted.
                        getView().onReminderSubmitted();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onReminderSubmitError(code, errMsg);
                    }
                });
    }
}
