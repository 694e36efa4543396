/*
 * Sends a new nickname to the account service and tells the view whether it was saved. The
 * nickname is put and the params signed before the post. A failure goes to onError with the
 * server's code and message, and success goes to onNicknameUpdated, each only while a view is
 * attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 修改昵称。
 */
public class UpdateNicknamePresenter extends BasePresenter<UpdateNicknameView> {

    public void updateNickname(Context context, String nickname, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.UPDATE_NICKNAME_URL);
        params.put("nickname", nickname);
        params.sign();
        // The answer body is not used, so the subscriber is typed Object.
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.UPDATE_NICKNAME_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (UpdateNicknamePresenter.this.getView() == null) {
                    return;
                }
                UpdateNicknamePresenter.this.getView().onError(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (UpdateNicknamePresenter.this.getView() == null) {
                    return;
                }
                UpdateNicknamePresenter.this.getView().onNicknameUpdated();
            }
        });
    }
}
