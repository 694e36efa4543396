/*
 * Sends four signed HTTP requests through HouseApi and routes each result to the attached
 * BadAssetsView. Every method follows the same steps: build RequestParams for an endpoint path,
 * add fields, call sign(), then hand the Retrofit call and an HttpSubscriber to subscribeRequest.
 * Each subscriber calls the super callback first and reaches the view only if getView() is still
 * non-null, so a response that arrives after the view has gone is dropped. The two phone requests
 * also show a Toast on failure.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

public class BadAssetsPresenter extends BasePresenter<BadAssetsView> {
    /**
     * 获取不良资产首页
     */
    public void loadBadAssetsHome(Context context, boolean showLoading) {
        // The same path string goes both to RequestParams and to fetchBadAssetsHome, so a changed
        // endpoint must be edited in both places.
        RequestParams params = new RequestParams(context, "/rights/app-index");
        params.put("shelf", 1);
        // In every method sign() runs after the last put, so any new field belongs above this
        // call.
        params.sign();
        // Whether the loading indicator appears is decided by showLoading, which is passed
        // straight into the HttpSubscriber.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssetsHome("/rights/app-index", params),
                new HttpSubscriber<BadAssetsHomeBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsHomeBean bean) {
                        super.onSuccess(bean);
                        // The view can be null when the response arrives, so the callback is
                        // skipped rather than dereferenced.
                        if (getView() != null) {
                            getView().onHomeLoaded(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onHomeLoadFailed(code, msg);
                        }
                    }
                });
    }

    /**
     * 获取不良资产列表
     *
     * @param page 页数
     */
    public void loadBadAssetsList(Context context, int page, boolean loadView) {
        RequestParams params = new RequestParams(context, "/rights/pub-list");
        params.put("page", page);
        // The page size is fixed at 10 whatever the caller asks for. Only the page number comes
        // from the caller.
        params.put("pagesize", 10);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssets("/rights/pub-list", params),
                new HttpSubscriber<BadAssetsBean>(context, loadView) {
                    @Override
                    public void onSuccess(BadAssetsBean t) {
                        super.onSuccess(t);
                        if (getView() != null) {
                            getView().onListLoaded(t);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onListError(code, msg);
                        }
                    }
                });
    }

    /**
     * Asks the server to send a verification code to phoneNum. The result goes to onVerifyCodeSent
     * or onSendCodeFailed.
     */
    public void sendVerifyCode(Context context, long phoneNum, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phoneNum);
        // type is sent as the string "3", while savePhoneElec sends its type as an int.
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/user/sendcode", params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // The Toast is also skipped when the view is gone, so nothing is shown
                        // once the view has been detached.
                        if (getView() == null) {
                            return;
                        }
                        // The Toast uses the outer method's context, which the anonymous
                        // subscriber captures.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        getView().onSendCodeFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) {
                            return;
                        }
                        getView().onVerifyCodeSent();
                    }
                }
        );
    }

    /**
     * 保存电话号码
     *
     * @param phoneNum 电话号码
     * @param code     验证码，大于 0 时才提交
     * @param type     类型
     */
    public void savePhoneElec(Context context, long phoneNum, int code, int type, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phoneNum);
        params.put("type", type);
        // The code field is left out entirely when code is zero or negative, so the request can be
        // sent without a verification code.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onFail(int code, String msg) {
                        // Inside this callback, code is the failure code passed to onFail. It
                        // hides the verification-code parameter of savePhoneElec.
                        super.onFail(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) {
                            return;
                        }
                        // A successful save is reported as onEntrustSuccess. Failures go to the
                        // generic onError.
                        getView().onEntrustSuccess();
                    }
                }
        );
    }
}
