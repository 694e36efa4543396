/*
 * Sends signed account requests: a login SMS code, a code login, a one-key login with a token, and
 * the binding of a pre-login session key. Both kinds of login build their params and pass them to
 * login(), which saves the returned user before notifying LoginView. The SMS request reports to
 * its own view methods. The session report has no page callback, only the plain HttpSubscriber.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.utils.user.UserBean;

/**
 * 登录：发送登录验证码，验证码登录、一键登录（成功后保存用户和 Token），登录后上报会话。
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public void getSmsCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.SEND_CODE_URL);
        params.put("phone", phone);
        params.put("type", AccountApi.CODE_TYPE_LOGIN);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.SEND_CODE_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                // super runs first, so HttpSubscriber's handling still happens when the page is
                // gone; only the page update is skipped.
                super.onFail(code, message);
                if (LoginPresenter.this.getView() == null) {
                    return;
                }
                LoginPresenter.this.getView().onSendCodeError(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (LoginPresenter.this.getView() == null) {
                    return;
                }
                LoginPresenter.this.getView().onSmsSent();
            }
        });
    }

    public void codeLogin(Context context, int entryType, long phone, int code, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.CODE_LOGIN_URL);
        params.put("phone", phone);
        // An int keeps no leading zeros, so a code typed as 012345 can only be passed in as 12345.
        params.put("code", code);
        params.put("entry_type", entryType);
        params.sign();
        // Shares login() with oneKeyLogin, so both end in the same onLoginSuccess or onLoginError.
        login(context, AccountApi.CODE_LOGIN_URL, params, showLoading);
    }

    public void oneKeyLogin(Context context, int entryType, String token, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.ONE_KEY_LOGIN_URL);
        // No phone is sent; the token and entry type are the only fields put.
        params.put("access_token", token);
        params.put("entry_type", entryType);
        params.sign();
        login(context, AccountApi.ONE_KEY_LOGIN_URL, params, showLoading);
    }

    /**
     * The user is saved (UserSessionStore, with its token) before the view hears of it, so the
     * screens it goes on to find the login state.
     */
    private void login(Context context, String url, RequestParams params, boolean showLoading) {
        subscribeRequest(getRetrofitService(AccountApi.class).login(url, params), new HttpSubscriber<UserBean>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (LoginPresenter.this.getView() == null) {
                    return;
                }
                LoginPresenter.this.getView().onLoginError(code, message);
            }

            @Override
            public void onSuccess(UserBean user) {
                super.onSuccess(user);
                // The user is saved even when the view is null, so a login that finishes after the
                // page has closed still leaves the user stored.
                UserSessionStore.saveUser(context, user);
                if (LoginPresenter.this.getView() == null) {
                    return;
                }
                LoginPresenter.this.getView().onLoginSuccess(user);
            }
        });
    }

    /**
     * 上报会话：把登录前的会话（session_key）绑定到刚登录的用户，结果不回传页面
     */
    public void submitSessionKey(Context context, String sessionKey, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.BIND_SESSION_URL);
        params.put("session_key", sessionKey);
        params.sign();
        // A bare HttpSubscriber means only its default success and failure handling runs, with no
        // page callback.
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.BIND_SESSION_URL, params), new HttpSubscriber<Object>(context, showLoading));
    }
}
