/*
 * Makes the four requests of the estate news screens. Each one fills RequestParams, calls build(),
 * and runs through subscribeRequest with a HttpSubscriber. Results go to the attached
 * EstateDynamicView and are dropped when getView() is null. Each request has its own success and
 * failure callbacks, so a screen overrides only the ones it uses. sendVerificationCode and
 * saveElec are separate calls, and saveElec can carry a code or leave it out.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.DynamicParaBean;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;

/**
 * 楼盘动态：动态类型、按类型分页的动态；动态更新通知（留电）
 */
public class EstateDynamicPresenter extends BasePresenter<EstateDynamicView> {

    /**
     * Loads the dynamic types for the estate; the bean goes to onParamsLoaded and a failure goes
     * to onLoadError.
     */
    public void loadDynamicPara(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.dynamicParaUrl);
        params.put("building_new_id", id);
        // build() runs after every field is put, as in the other methods here.
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDynamicPara(HouseApi.dynamicParaUrl, params),
                new HttpSubscriber<DynamicParaBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(DynamicParaBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onParamsLoaded(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onLoadError(code, errMsg);
                    }
                });
    }

    /**
     * 动态列表：type 为动态类型（0 全部）
     */
    public void loadDynamics(Context context, long id, int type, int page, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.dynamicListUrl);
        params.put("building_new_id", id);
        params.put("type", type);
        params.put("page", page);
        // Page size is fixed at 10; page is sent as given.
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchEstateDynamic(HouseApi.dynamicListUrl, params),
                new HttpSubscriber<EstateDynamicBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(EstateDynamicBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // The whole bean for this page goes to showDynamics; merging it with
                        // earlier pages is left to the view.
                        getView().showDynamics(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().showError(code, errMsg);
                    }
                });
    }

    /**
     * phone is a long, so it is sent as plain digits, with no leading zeros or plus sign.
     */
    public void sendVerificationCode(Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // The type is the fixed string "3" for this request.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // No reply data is passed on; onCodeSent only signals success.
                        getView().onCodeSent();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        // Failures here go to onRequestError, not to onLoadError or
                        // onSubmitFailed.
                        getView().onRequestError(code, errMsg);
                    }
                });
    }

    /**
     * 留电：type 区分来源；code 为 0 时不带验证码
     */
    public void saveElec(Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // Only a positive code is sent. 0 or a negative value leaves the field out, so code 0
        // posts just phone and type.
        if (code > 0) params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // onSubmitSuccess takes no argument, so the reply object is not passed on.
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
