/*
 * Runs the two requests of setting a password: one asks for a verification code for a phone
 * number, the other sends the phone, the new password and that code. Each builds RequestParams for
 * its URL, signs them, posts through AccountApi and hands the outcome to the attached view. A view
 * that is gone when the response arrives gets no callback.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 设置密码（已登录、尚未设置密码）：向账号手机号发送验证码，凭验证码设置密码。
 */
public class SetPasswordPresenter extends BasePresenter<ISetPasswordView> {

    public void requestSmsCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.SEND_CODE_URL);
        params.put("phone", phone);
        params.put("type", AccountApi.CODE_TYPE_PASSWORD);
        // Every field is put before sign() is called.
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.SEND_CODE_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                // The base subscriber's own failure handling runs first, then the view is told if
                // it is still attached.
                super.onFail(code, message);
                if (SetPasswordPresenter.this.getView() == null) {
                    return;
                }
                SetPasswordPresenter.this.getView().onCodeFailed(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (SetPasswordPresenter.this.getView() == null) {
                    return;
                }
                SetPasswordPresenter.this.getView().onCodeSent();
            }
        });
    }

    public void submitPassword(Context context, long phone, String pwd, int code, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.SET_PWD_URL);
        params.put("phone", phone);
        params.put("pwd", pwd);
        // The code goes out as the int the caller passed.
        params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.SET_PWD_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int errCode, String message) {
                super.onFail(errCode, message);
                if (SetPasswordPresenter.this.getView() == null) {
                    return;
                }
                SetPasswordPresenter.this.getView().onSetFailed(errCode, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (SetPasswordPresenter.this.getView() == null) {
                    return;
                }
                // The response object is passed on to the view unchanged.
                SetPasswordPresenter.this.getView().onSetSuccess(o);
            }
        });
    }
}
