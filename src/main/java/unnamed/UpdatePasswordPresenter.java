/*
 * Changes the account password by posting the old and new passwords as signed params. A failure
 * calls showUpdateError with the code and message. Success passes the server's untyped answer to
 * onPasswordUpdateSuccess. Nothing reaches the view when none is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 修改密码：凭原密码设置新密码。
 */
public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {

    public void updatePassword(Context context, String oldPassword, String newPassword, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.UPDATE_PWD_URL);
        // Both passwords are sent as given. Nothing is checked here, so empty or identical values
        // are left to the page or the server.
        params.put("old_pwd", oldPassword);
        params.put("new_pwd", newPassword);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.UPDATE_PWD_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (UpdatePasswordPresenter.this.getView() == null) {
                    return;
                }
                UpdatePasswordPresenter.this.getView().showUpdateError(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (UpdatePasswordPresenter.this.getView() == null) {
                    return;
                }
                UpdatePasswordPresenter.this.getView().onPasswordUpdateSuccess(o);
            }
        });
    }
}
