/*
 * Changes the account's phone number in two requests made in order. sendCode asks for a
 * verification code for the new number, then updatePhone submits that number with the code. Each
 * builds signed params, posts them through AccountApi.post and reports to its own pair of view
 * callbacks. This lets the view tell a failed send from a failed change, and each callback is
 * skipped when no view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 修改手机号（当前手机号验证之后）：向新手机号发送验证码，凭验证码换成新手机号。
 */
public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    public void sendCode(Context context, String phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.SEND_CODE_URL);
        params.put("phone", phone);
        // CODE_TYPE_NEW_PHONE is sent as the type, so the service knows which kind of code to
        // send.
        params.put("type", AccountApi.CODE_TYPE_NEW_PHONE);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.SEND_CODE_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (UpdatePhonePresenter.this.getView() == null) {
                    return;
                }
                UpdatePhonePresenter.this.getView().onSendCodeFailed(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (UpdatePhonePresenter.this.getView() == null) {
                    return;
                }
                UpdatePhonePresenter.this.getView().onCodeSent();
            }
        });
    }

    /**
     * phone is expected to be the number passed to sendCode. The code travels as an int parameter.
     */
    public void updatePhone(Context context, String phone, int code, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.CHANGE_PHONE_URL);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.CHANGE_PHONE_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int errCode, String message) {
                super.onFail(errCode, message);
                if (UpdatePhonePresenter.this.getView() == null) {
                    return;
                }
                // A failed change goes to onUpdateFailed, kept apart from onSendCodeFailed.
                UpdatePhonePresenter.this.getView().onUpdateFailed(errCode, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (UpdatePhonePresenter.this.getView() == null) {
                    return;
                }
                UpdatePhonePresenter.this.getView().onUpdateSuccess();
            }
        });
    }
}
