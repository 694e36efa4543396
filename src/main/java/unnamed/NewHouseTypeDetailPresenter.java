/*
 * Drives the layout details screen with three independent requests. One loads a layout's details
 * by id, one sends a verification code to a phone, and one submits a phone booking. submitBooking
 * takes a code received through sendVerifyCode, or 0 to send none. Each result goes to the
 * matching NewHouseTypeDetailView method, and only while a view is still attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;

/**
 * 户型详情；预约免费专车（留电）
 */
public class NewHouseTypeDetailPresenter extends BasePresenter<NewHouseTypeDetailView> {

    public void requestDetails(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseModelInfoUrl);
        // The layout is identified by its id alone.
        params.put("id", id);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseTypeDetails(HouseApi.newHouseModelInfoUrl, params),
                new HttpSubscriber<NewHouseTypeDetailsBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseTypeDetailsBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onDetailsSuccess(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onDetailsFailed(code, errMsg);
                    }
                });
    }

    public void sendVerifyCode(Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is always the string "3", the same value NewHouseListPresenter.getVerifyCode sends.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // No payload is passed on; the view only learns that the code was sent.
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onSendCodeFailed(code, errMsg);
                    }
                });
    }

    /**
     * 留电：type 区分来源；code 为 0 时不带验证码
     */
    public void submitBooking(Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // With code 0 the code field is omitted. For example, submitBooking(ctx, phone, 0, type,
        // ...) posts only phone and type, plus what RequestParams adds itself.
        if (code > 0) params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // Success carries no data; the view is only told that the booking went
                        // through.
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onSubmitFailed(code, errMsg);
                    }
                });
    }
}
