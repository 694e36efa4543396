/*
 * Signs a phone-and-password login and saves the returned user before telling LoginPwdView. It can
 * also bind a pre-login session key without reporting the result to the page.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.utils.user.UserBean;

/**
 * 密码登录（成功后保存用户和 Token），登录后上报会话。
 */
public class LoginPwdPresenter extends BasePresenter<LoginPwdView> {

    public void login(Context context, int entryType, long phone, String password, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.PWD_LOGIN_URL);
        params.put("phone", phone);
        params.put("password", password);
        params.put("entry_type", entryType);
        params.sign();
        // Posts through the same AccountApi.login call that the code logins use, with
        // PWD_LOGIN_URL as the path.
        subscribeRequest(getRetrofitService(AccountApi.class).login(AccountApi.PWD_LOGIN_URL, params), new HttpSubscriber<UserBean>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                // super runs first; a closed page only skips onLoginFailure.
                super.onFail(code, message);
                if (LoginPwdPresenter.this.getView() == null) {
                    return;
                }
                LoginPwdPresenter.this.getView().onLoginFailure(code, message);
            }

            @Override
            public void onSuccess(UserBean user) {
                super.onSuccess(user);
                // saved before the view hears of it, as the code login does
                UserSessionStore.saveUser(context, user);
                // The save above happens even when the page is gone, so a late success still
                // leaves the user stored.
                if (LoginPwdPresenter.this.getView() == null) {
                    return;
                }
                LoginPwdPresenter.this.getView().onLoginSuccess(user);
            }
        });
    }

    /**
     * 上报会话：把登录前的会话（session_key）绑定到刚登录的用户，结果不回传页面
     */
    public void reportSessionKey(Context context, String sessionKey, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.BIND_SESSION_URL);
        params.put("session_key", sessionKey);
        params.sign();
        // The result goes only to HttpSubscriber's own handling; nothing reaches the page.
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.BIND_SESSION_URL, params), new HttpSubscriber<Object>(context, showLoading));
    }
}
