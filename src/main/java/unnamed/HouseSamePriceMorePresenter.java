/*
 * Loads the houses priced like one house and handles reminder toggles, SMS codes and contact
 * submissions for the same-price screen through HouseApi. Each method builds RequestParams for its
 * endpoint, puts its fields, signs, and subscribes with an HttpSubscriber that shows progress per
 * the caller's flag. The values the view needs to match a reply to a row, houseId, follow and
 * position, are captured by the subscribers and passed back on success and, for reminders, on
 * failure too. Apart from the list request, the request shapes match those of HouseMorePresenter;
 * the view callbacks differ.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;

/**
 * 同价位房源：一套房源同价位的房源，以及房源提醒和留下联系方式。
 * Every callback calls super first, then drops the result when the view has gone.
 */
public class HouseSamePriceMorePresenter extends BasePresenter<HouseSamePriceMoreView> {

    /** 同价位房源 */
    public void loadSamePriceHouses(Context context, long houseId, boolean showProgress) {
        // No page or pagesize fields are sent, unlike the more-houses lists, so the list comes
        // back in a single SamePriceHouseListBean.
        RequestParams params = new RequestParams(context, HouseApi.samePriceRecommendUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchSamePriceHouses(HouseApi.samePriceRecommendUrl, params),
                new HttpSubscriber<SamePriceHouseListBean>(context, showProgress) {
                    @Override
                    public void onSuccess(SamePriceHouseListBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onSamePriceHouseListSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSamePriceHouseListFailure(errorCode, message);
                    }
                });
    }

    /** 设置/取消房源提醒（需登录），follow 原样带回 */
    public void setHouseRemind(Context context, long houseId, boolean showProgress, int follow) {
        // follow is never sent to the server; it is only carried back to the view with houseId so
        // the caller can tell which toggle replied.
        RequestParams params = new RequestParams(context, HouseApi.houseRemindSuperUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind(HouseApi.houseRemindSuperUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, showProgress) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onHouseRemindSuccess(houseId, bean, follow);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onHouseRemindFailure(errorCode, message, houseId, follow);
                    }
                });
    }

    /** 发送短信验证码 */
    public void sendVerifyCode(Context context, long phone, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is the string "3", as in the more-houses code request.
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSendCodeFailure(errorCode, message);
                    }
                });
    }

    /** 拍卖中的房源留下联系方式（拍卖经理联系），position 为房源所在行 */
    public void submitHouseContact(Context context, long houseId, String phone, String code, boolean showProgress, int position) {
        // code is put unconditionally here, unlike submitContact, which drops a non-positive code.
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
                        // The captured houseId and position come back only on success; the failure
                        // callback gets just the code and message.
                        getView().onHouseContactSuccess(houseId, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onHouseContactFailure(errorCode, message);
                    }
                });
    }

    /** 帮我找房：留下联系方式，follow 为提交来源，code 大于0时一并提交 */
    public void submitContact(Context context, long phone, int code, int follow, boolean showProgress) {
        // The caller's follow value becomes the type field; e.g. follow 5 with code 0 sends phone
        // and type 5 only, while code 1234 adds the code field.
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", follow);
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
                        getView().onContactSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onContactFailure(errorCode, message);
                    }
                });
    }
}
