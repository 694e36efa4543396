/*
 * Two signed AccountApi posts: a code request for the phone with the password-reset code type,
 * then the reset with phone, new password and that code. The presenter keeps no fields, so the
 * caller passes the phone to both calls. Each outcome reaches ForgetPwdView only if getView() is
 * non-null at that moment.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 忘记密码：向手机号发送验证码，凭验证码设置新密码。
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    /**
     * phone is a long, so a number with a leading zero or a plus sign cannot be passed as typed.
     */
    public void sendVerifyCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.SEND_CODE_URL);
        params.put("phone", phone);
        // Marks the request with AccountApi.CODE_TYPE_PASSWORD as its code type.
        params.put("type", AccountApi.CODE_TYPE_PASSWORD);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.SEND_CODE_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (ForgetPwdPresenter.this.getView() == null) {
                    return;
                }
                ForgetPwdPresenter.this.getView().onCodeError(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (ForgetPwdPresenter.this.getView() == null) {
                    return;
                }
                ForgetPwdPresenter.this.getView().onCodeSent();
            }
        });
    }

    /**
     * code is an int, so the caller must parse the typed code, and any leading zeros are lost
     * before sending.
     */
    public void resetPassword(Context context, long phone, String pwd, int code, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.FORGET_PWD_URL);
        params.put("phone", phone);
        params.put("pwd", pwd);
        params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.FORGET_PWD_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int errCode, String message) {
                super.onFail(errCode, message);
                if (ForgetPwdPresenter.this.getView() == null) {
                    return;
                }
                ForgetPwdPresenter.this.getView().onResetError(errCode, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (ForgetPwdPresenter.this.getView() == null) {
                    return;
                }
                // The server's success payload is passed through untyped.
                ForgetPwdPresenter.this.getView().onResetSuccess(o);
            }
        });
    }
}
