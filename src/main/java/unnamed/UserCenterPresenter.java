/*
 * Loads the user's profile, uploads a new avatar and logs out, each as one signed request through
 * AccountApi. Every request has its own success and error callbacks on UserCenterView, so the page
 * can tell which action failed. Results are forwarded only while a view is attached. The three
 * methods share no state and can be called in any order.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.AvatarBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

/**
 * 用户中心：用户资料、上传头像、退出登录。
 */
public class UserCenterPresenter extends BasePresenter<UserCenterView> {

    public void getUserInfo(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.USER_INFO_URL);
        params.sign();
        // The profile arrives as a PersonalCenterBean and is passed unchanged to
        // onUserInfoSuccess.
        subscribeRequest(getRetrofitService(AccountApi.class).userInfo(AccountApi.USER_INFO_URL, params), new HttpSubscriber<PersonalCenterBean>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (UserCenterPresenter.this.getView() == null) {
                    return;
                }
                UserCenterPresenter.this.getView().onUserInfoError(code, message);
            }

            @Override
            public void onSuccess(PersonalCenterBean bean) {
                super.onSuccess(bean);
                if (UserCenterPresenter.this.getView() == null) {
                    return;
                }
                UserCenterPresenter.this.getView().onUserInfoSuccess(bean);
            }
        });
    }

    /**
     * @param avatar 图片文件的 Base64 文本
     */
    public void uploadAvatar(Context context, String avatar, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.UPLOAD_AVATAR_URL);
        // The whole image travels as one Base64 text parameter, so a large picture makes a large
        // request. The answer comes back as an AvatarBean for onUploadAvatarSuccess.
        params.put("avatar", avatar);
        params.sign();
        subscribeRequest(getRetrofitService(AccountApi.class).uploadAvatar(AccountApi.UPLOAD_AVATAR_URL, params), new HttpSubscriber<AvatarBean>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (UserCenterPresenter.this.getView() == null) {
                    return;
                }
                UserCenterPresenter.this.getView().onUploadAvatarError(code, message);
            }

            @Override
            public void onSuccess(AvatarBean bean) {
                super.onSuccess(bean);
                if (UserCenterPresenter.this.getView() == null) {
                    return;
                }
                UserCenterPresenter.this.getView().onUploadAvatarSuccess(bean);
            }
        });
    }

    public void logout(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, AccountApi.LOGOUT_URL);
        params.sign();
        // Logout puts no fields of its own, and the server's untyped answer goes to
        // onLogoutSuccess.
        subscribeRequest(getRetrofitService(AccountApi.class).post(AccountApi.LOGOUT_URL, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (UserCenterPresenter.this.getView() == null) {
                    return;
                }
                // A failed logout is reported through onLogoutError with the server's code and
                // message.
                UserCenterPresenter.this.getView().onLogoutError(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (UserCenterPresenter.this.getView() == null) {
                    return;
                }
                UserCenterPresenter.this.getView().onLogoutSuccess(o);
            }
        });
    }
}
