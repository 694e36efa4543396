/*
 * Loads the filter parameters for the list page and hands them to onParamSuccess, or the failure
 * to onParamFail. It also carries the entrust phone flow: sendCode requests a code and submit
 * saves the phone with it. submit does not check that a code was sent, so a caller passing 0 skips
 * that step. Each result reaches the view only while one is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;

/**
 * 不良资产列表页：分类与筛选参数，委托处置留电（验证码与提交）
 */
public class BadAssetsMainPresenter extends BasePresenter<IBadAssetsMainView> {

    /**
     * 筛选参数（分类 tab、区域、类型、价格、排序）
     */
    public void loadParams(Context context, boolean showLoading) {
        // No parameters are put before signing; the same path literal is given to both
        // RequestParams and the fetch call below.
        RequestParams params = new RequestParams(context, "/rights/para");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssetsParam("/rights/para", params),
                new HttpSubscriber<BadAssetsParamBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsParamBean bean) {
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onParamSuccess(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onParamFail(code, msg);
                        }
                    }
                });
    }

    public void sendCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // The code type is the string "3", as in the list presenter's sendCode.
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            getView().onSendCodeSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onSendCodeFail(code, msg);
                        }
                    }
                });
    }

    /**
     * 留电：验证码为 0（已登录用户的本机号）时不提交验证码
     */
    public void submit(Context context, long phone, int code, int type, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        // type is the caller's, sent unchanged; it is put before the optional code, and signing
        // follows both.
        params.put("type", type);
        // A code of 0 or less is left out entirely, so the request then carries only phone and
        // type.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            // onSubmitSuccess takes no argument: the reply object is not passed
                            // on.
                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            // The code and message reported by the subscriber are passed through
                            // unchanged.
                            getView().onSubmitFail(code, msg);
                        }
                    }
                });
    }
}
