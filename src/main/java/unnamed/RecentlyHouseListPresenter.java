/*
 * Sends four signed requests through ApiService and hands each result to HouseListView, skipping
 * the callback once the view has detached. Each method builds RequestParams for a path, adds its
 * fields, and calls sign() after the last one, before subscribing. The houseId, loadType and
 * position arguments are captured by the callbacks and handed back unchanged, so the view can
 * match a response to the row or action that started it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.List;

/**
 * Presenter of the recent houses page (RecentlyHouseListActivity): the houses, a house's reminder,
 * the code sent and the phone left for a house. The loan result and reference down payment screens
 * create it too and make no request through it.
 */
public class RecentlyHouseListPresenter extends BasePresenter<HouseListView> {

    /**
     * 近期开拍的房源
     */
    public void getRecentlyHouseList(Context context, boolean isShowLoading) {
        // No fields besides the base parameters; the request is signed as it stands.
        RequestParams params = new RequestParams(context, "api/house/get-recently-house");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).getHouseListItems("api/house/get-recently-house", params),
                new HttpSubscriber<List<HouseItemBean.ListBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<HouseItemBean.ListBean> list) {
                        super.onSuccess(list);
                        if (null == getView()) return;
                        getView().showHouseList(list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onFailureToast(errorCode, message);
                    }
                });
    }

    /**
     * 设置/取消房源提醒；loadType 原样交回
     */
    public void setHouseRemind(Context context, long houseId, boolean showProgress, int loadType) {
        RequestParams params = new RequestParams(context, "house/remind-super");
        // Only the house id is sent.
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).fetchHouseRemind("house/remind-super", params),
                new HttpSubscriber<HouseRemindBean>(context, showProgress) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        getView().onRemindSet(houseId, bean, loadType);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onContactSuccess(errorCode, message, houseId, loadType);
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(Context context, long phoneNumber, boolean showProgress) {
        RequestParams params = new RequestParams(context, "user/sendcode");
        params.put("phone", phoneNumber);
        // These are the same phone and type fields that
        // ReferenceDownPaymentPresenter.sendVerifyCode sends.
        params.put("type", "3");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).sendCode("user/sendcode", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        // The toast shows only while the view is attached, because it comes after
                        // the null check, and it uses the context passed to this call.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        getView().onRemindError(errorCode, message);
                    }
                });
    }

    /**
     * 提交手机号（房源咨询）；position 原样交回
     */
    public void submitContact(Context context, long houseId, String phone, String code, boolean showProgress, int position) {
        RequestParams params = new RequestParams(context, "phone/save-elec");
        params.put("house_id", houseId);
        // Type 141 and these fields match ReferenceDownPaymentPresenter.submitPhone, but here
        // phone and code go in as given, with no null replacement.
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).saveElec("phone/save-elec", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (null == getView()) return;
                        // The position comes back so the view can update the row whose form was
                        // submitted.
                        getView().onRecordSubmit(houseId, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onErrorToast(errorCode, message);
                    }
                });
    }
}
