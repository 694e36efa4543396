/*
 * Handles the 楼盘大图 screen's free-car request in two steps. verifyPhone asks HouseApi to send a
 * code to the phone, and submitRequest posts the phone, a source type and an optional code to the
 * save url. Each HttpSubscriber runs its super callback first and then forwards to
 * NewHouseBigPictureView only while a view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 楼盘大图：申请免费专车（留电）
 */
public class NewHouseBigPicturePresenter extends BasePresenter<NewHouseBigPictureView> {

    public void verifyPhone(Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is the fixed string "3"; only phone varies between calls.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // Success of the code request is reported by calling the view's
                        // showLoading().
                        getView().showLoading();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        // Code request failures go to onRequestError, which is separate from the
                        // submit failure callback.
                        getView().onRequestError(code, errMsg);
                    }
                });
    }

    /**
     * 留电：type 区分来源；code 为 0 时不带验证码
     */
    public void submitRequest(Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // Because the test is code > 0, a negative code is left out as well.
        if (code > 0) params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // The reply body is not read, so success only calls onFreeCarSuccess.
                        getView().onFreeCarSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onFreeCarFailed(code, errMsg);
                    }
                });
    }
}
