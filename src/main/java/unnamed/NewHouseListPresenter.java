/*
 * Issues the new-house list screen's network requests and forwards each result to the attached
 * INewHouseListView. Each method builds RequestParams for one HouseApi URL, puts its fields and
 * calls build(), then subscribes an HttpSubscriber. The subscriber's onSuccess and onFail run the
 * base handling first, then call the matching view method only if a view is still attached. No
 * state is kept between calls, so the requests are independent of each other.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

import java.util.List;

/**
 * 新房列表：关键字或 param/val 条件查询，之后是排除已列楼盘的推荐；关注、订阅通知
 */
public class NewHouseListPresenter extends BasePresenter<INewHouseListView> {

    /**
     * 新房列表：keyword 搜索；param/val 为一个条件（如 sell_state=1）；noIdList 为推荐时排除的楼盘
     */
    public void getNewHouseList(Context context, int page, String keyword, String param, String val, List<Integer> noIdList, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseListUrl);
        params.put("page", page);
        // The page size is fixed at 10, and callers step through results by changing page.
        params.put("pagesize", 10);
        // A null or empty keyword is left out entirely rather than sent as an empty field.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // The condition is sent as a field named by param itself: param "sell_state" with val "1"
        // adds sell_state=1. It is dropped unless both param and val are non-empty.
        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(val)) params.put(param, val);
        params.build();
        // lists go after the sign, as the app's other presenters put them
        ParamUtils.putList(params, "no_ids", noIdList);
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouse(HouseApi.newHouseListUrl, params),
                new HttpSubscriber<NewHouseBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseBean bean) {
                        super.onSuccess(bean);
                        // The screen may have gone away while the request ran. The base onSuccess
                        // still runs, but the view is not called when it is null.
                        if (getView() == null) return;
                        getView().onNewHouseListSuccess(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onNewHouseListError(code, errMsg);
                    }
                });
    }

    /**
     * 关注/取消关注楼盘（需登录），结果带回楼盘 id
     */
    public void follow(Context context, final int id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.userNewHouseFollowUrl);
        params.put("building_new_id", id);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(HouseApi.userNewHouseFollowUrl, params),
                new HttpSubscriber<FollowResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // id is captured from the call, which is why it is final, so the view can
                        // tell which building the follow result belongs to.
                        getView().onFollowSuccess(id, bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onFollowError(code, errMsg);
                    }
                });
    }

    /**
     * Asks the server to send a verification code to phone. On success no data is passed on; the
     * view only learns that sending succeeded.
     */
    public void getVerifyCode(Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is always the string "3" here, the same value
        // NewHouseTypeDetailPresenter.sendVerifyCode sends.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onVerifyCodeSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onVerifyCodeError(code, errMsg);
                    }
                });
    }

    /**
     * 留电（订阅通知、帮我找房）：type 区分来源；code 为 0 时不带验证码
     */
    public void submitSubscribe(Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // A code of 0 or below is left out, so a caller without a verification code passes 0. With
        // code 0, only phone and type are put, plus whatever RequestParams adds itself.
        if (code > 0) params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onSubmitError(code, errMsg);
                    }
                });
    }
}
