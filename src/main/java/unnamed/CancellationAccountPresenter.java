/*
 * Drives the two requests of the account-cancellation page: sendVerifyCode asks for a code of the
 * cancellation type to be sent to the phone, and cancelAccount sends that phone with the typed
 * code. Each builds a RequestParams for its URL, puts its fields, signs them and hands the request
 * with an HttpSubscriber to subscribeRequest. The subscriber first runs its base onSuccess or
 * onFail, then forwards the result to the matching CancellationAccountView callback. When
 * getView() is null, as after the page has gone, the result is dropped.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CancellationAccountBean;

/**
 * 注销账户：向账号手机号发送验证码，凭验证码注销。
 */
public class CancellationAccountPresenter extends BasePresenter<CancellationAccountView> {

    public void sendVerifyCode(Context context, String phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.SEND_CODE_URL);
        params.put("phone", phone);
        params.put("type", AccountApi.CODE_TYPE_CANCELLATION);
        // Called once all fields are in place, the order every request in these presenters
        // follows: put first, then sign.
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.SEND_CODE_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // The base onFail has already run at this point, so only the view callback is
                // skipped when the view is detached.
                if (CancellationAccountPresenter.this.getView() == null) {
                    return;
                }
                CancellationAccountPresenter.this.getView().onSendCodeFailed(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (CancellationAccountPresenter.this.getView() == null) {
                    return;
                }
                CancellationAccountPresenter.this.getView().onSendCodeSuccess();
            }
        });
    }

    public void cancelAccount(Context context, String phone, int code, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.CANCEL_ACCOUNT_URL);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        // Unlike sendVerifyCode, this uses the typed cancelAccount call, so success arrives as a
        // CancellationAccountBean that is passed to the view unchanged.
        subscribeRequest(getRetrofitService(AccountApi.class).cancelAccount(AccountApi.CANCEL_ACCOUNT_URL, params), new HttpSubscriber<CancellationAccountBean>(context, showLoading) {
            @Override
            public void onFail(int errCode, String message) {
                super.onFail(errCode, message);
                if (CancellationAccountPresenter.this.getView() == null) {
                    return;
                }
                CancellationAccountPresenter.this.getView().onCancellationFailed(errCode, message);
            }

            @Override
            public void onSuccess(CancellationAccountBean bean) {
                super.onSuccess(bean);
                if (CancellationAccountPresenter.this.getView() == null) {
                    return;
                }
                CancellationAccountPresenter.this.getView().onCancellationSuccess(bean);
            }
        });
    }
}
