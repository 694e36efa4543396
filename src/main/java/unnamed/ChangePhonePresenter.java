/*
 * Sends the two requests of a phone-number change and forwards each outcome to the attached
 * ChangePhoneView. The first request asks the server to send a verification code, and the second
 * submits the code the user entered. Both go through subscribeRequest with an HttpSubscriber whose
 * callbacks run the base handling first, then return early when no view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * Runs the two steps of changing the phone number and reports each result to the attached
 * ChangePhoneView.
 */
public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {
    public void sendVerifyCode(Context context,boolean showLoading) {
        // The same path string builds the parameters and is passed as the request URL; sign runs
        // after every parameter has been put.
        RequestParams requestParams = new RequestParams(context, "/app/user/change-phone-step1");
        requestParams.sign();
        subscribeRequest(getRetrofitService(ApiService.class)
                .changePhoneStep1("/app/user/change-phone-step1", requestParams), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // The view can be detached while the request is in flight, so with a null view the
                // result is dropped after the base handling.
                if (ChangePhonePresenter.this.getView() ==null){
                    return;
                }
                ChangePhonePresenter.this.getView().onSendCodeFailed(code,message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (ChangePhonePresenter.this.getView()==null){
                    return;
                }
                ChangePhonePresenter.this.getView().onCodeSent();
            }
        });
    }

    public void submitVerifyCode(Context context, int code,boolean showLoading) {
        RequestParams requestParams = new RequestParams(context, "/app/user/change-phone-step2");
        // Sent as the form field named code; inside onFail below, the parameter code is the
        // failure code handed to the subscriber and hides this one.
        requestParams.put("code",code);
        requestParams.sign();
        subscribeRequest(getRetrofitService(ApiService.class).changePhoneStep2("/app/user/change-phone-step2",requestParams),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        if (ChangePhonePresenter.this.getView() ==null){
                            return;
                        }
                        ChangePhonePresenter.this.getView().onVerifyFailed(code,message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (ChangePhonePresenter.this.getView()==null){
                            return;
                        }
                        // Reached only on a successful second step; failures go to onVerifyFailed
                        // with the server's code and message.
                        ChangePhonePresenter.this.getView().onVerifySuccess();
                    }
                });
    }
}
