/*
 * Loads paged house lists and handles reminder toggles, SMS codes and contact submissions for the
 * more-houses screen through HouseApi. The four list loaders get paged params from pageParams, add
 * their own id field, and share loadHouses, which signs, sends and routes a HouseBean or a failure
 * to showHouseList or onLoadError. The other requests build and sign their own params; houseId and
 * position are captured by the anonymous subscribers and handed back unchanged so the view can
 * match a reply to its row. Each path puts all its fields before calling sign.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * 更多房源：相似在拍、周边推荐、同小区房源，每页10条；以及房源提醒和留下联系方式。
 * Every callback calls super first, then drops the result when the view has gone.
 */
public class HouseMorePresenter extends BasePresenter<HouseMoreView> {

    /** 相似在拍房源 */
    public void getSimilarAuctionHouses(Context context, long houseId, int page, boolean showProgress) {
        // Signing is left to loadHouses, so house_id is put before the params are signed.
        RequestParams params = pageParams(context, HouseApi.similarHouseUrl, page);
        params.put("house_id", houseId);
        loadHouses(context, HouseApi.similarHouseUrl, params, showProgress);
    }

    /** 房源的周边推荐 */
    public void getNearbyHouses(Context context, long houseId, int page, boolean showProgress) {
        // Same shape as the similar-house load; only the endpoint differs.
        RequestParams params = pageParams(context, HouseApi.circumHouseUrl, page);
        params.put("house_id", houseId);
        loadHouses(context, HouseApi.circumHouseUrl, params, showProgress);
    }

    /** 小区的房源，stateCustomId（如"1,2"）为空时不限状态 */
    public void getCommunityHouses(Context context, long communityId, String stateCustomId, int page, boolean showProgress) {
        // Community houses are keyed by xiaoqu_id rather than house_id.
        RequestParams params = pageParams(context, HouseApi.houseListSuperUrl, page);
        params.put("xiaoqu_id", communityId);
        // A null or empty stateCustomId leaves state_custom_id out entirely instead of sending an
        // empty value; "1,2" is sent as is, "" sends nothing.
        if (!TextUtils.isEmpty(stateCustomId)) {
            params.put("state_custom_id", stateCustomId);
        }
        loadHouses(context, HouseApi.houseListSuperUrl, params, showProgress);
    }

    /** 小区的周边推荐 */
    public void getRecommendHouses(Context context, long communityId, int page, boolean showProgress) {
        RequestParams params = pageParams(context, HouseApi.circumHouseSuperUrl, page);
        // This endpoint takes the community id under the plain key id.
        params.put("id", communityId);
        loadHouses(context, HouseApi.circumHouseSuperUrl, params, showProgress);
    }

    /**
     * Every list uses a page size of 10; the params come back unsigned so callers can still add
     * their own fields.
     */
    private static RequestParams pageParams(Context context, String url, int page) {
        RequestParams params = new RequestParams(context, url);
        params.put("page", page);
        params.put("pagesize", 10);
        return params;
    }

    /**
     * Shared by all four list loads, so every list reports through the same two view callbacks
     * whichever endpoint served it.
     */
    private void loadHouses(Context context, String url, RequestParams params, boolean showProgress) {
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouse(url, params),
                new HttpSubscriber<HouseBean>(context, showProgress) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showHouseList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadError(errorCode, message);
                    }
                });
    }

    /** 设置/取消房源提醒（需登录），position 原样带回 */
    public void setHouseRemind(Context context, long houseId, boolean showProgress, int position) {
        // The request carries only house_id; whether the reminder ended up set or cleared is read
        // from the returned HouseRemindBean. houseId and position come back on both success and
        // failure.
        RequestParams params = new RequestParams(context, HouseApi.houseRemindSuperUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind(HouseApi.houseRemindSuperUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, showProgress) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onRemindResult(houseId, bean, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onRemindFailed(errorCode, message, houseId, position);
                    }
                });
    }

    /** 发送短信验证码 */
    public void sendVerifyCode(Context context, long phone, boolean showProgress) {
        // The phone goes as a long, and type is sent as the string "3".
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onCodeSent();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSendCodeFailed(errorCode, message);
                    }
                });
    }

    /** 拍卖中的房源留下联系方式（拍卖经理联系），position 为房源所在行 */
    public void submitAuctionConsult(Context context, long houseId, String phone, String code, boolean showProgress, int position) {
        // house_id, type 141, phone and code are all put unconditionally, code being the caller's
        // string as given.
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // Success is reported through onUnfollowResult with the captured houseId
                        // and position, failure through onFollowError with only the code and
                        // message.
                        getView().onUnfollowResult(houseId, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onFollowError(errorCode, message);
                    }
                });
    }

    /** 帮我找房：留下联系方式，type 为提交来源，code 大于0时一并提交 */
    public void submitFindHouse(Context context, long phone, int code, int type, boolean showProgress) {
        // No house_id is sent and type comes from the caller. code is put only when positive, so 0
        // or a negative value submits phone and type alone; e.g. code 0 sends two fields, code
        // 1234 sends three.
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSubmitError(errorCode, message);
                    }
                });
    }
}
