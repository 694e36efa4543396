/*
 * Declares form-encoded Retrofit POST calls whose path is supplied per call through @Url, so one
 * method serves every endpoint that shares an answer type. The path constants and SMS-code
 * purposes are what callers pass in. Each call returns a Flowable of the server's HttpBean wrapper
 * around the typed data.
 */
package unnamed;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.module_my.bean.AvatarBean;
import cn.lanmevio.module_my.bean.CancellationAccountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 账号接口：短信验证码、登录、密码、昵称、头像、手机号、退出登录和注销。
 */
public interface AccountApi {

    String SEND_CODE_URL = "/user/sendcode";
    String CODE_LOGIN_URL = "/app/user/login";
    String ONE_KEY_LOGIN_URL = "/app/user/one-key-login";
    String PWD_LOGIN_URL = "/app/user/pwd-login";
    String BIND_SESSION_URL = "/app/user/bind-session";
    String FORGET_PWD_URL = "/app/user/forget-pwd";
    String SET_PWD_URL = "/app/user/set-pwd";
    String UPDATE_PWD_URL = "/app/user/update-pwd";
    String UPDATE_NICKNAME_URL = "/app/user/update-nickname";
    String UPLOAD_AVATAR_URL = "/app/user/upload-avatar";
    String USER_INFO_URL = "/app/user/info";
    String LOGOUT_URL = "/app/user/logout";
    String CHANGE_PHONE_URL = "/app/user/change-phone";
    String CANCEL_ACCOUNT_URL = "/app/user/cancel-account";

    /** 短信验证码的用途 */
    int CODE_TYPE_LOGIN = 1;
    int CODE_TYPE_PASSWORD = 2;
    int CODE_TYPE_NEW_PHONE = 4;
    int CODE_TYPE_CANCELLATION = 5;

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> post(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Typed for answers that carry the signed-in user's UserBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<UserBean>> login(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PersonalCenterBean>> userInfo(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The avatar's data goes out as plain form fields, because this call is form-encoded and not
     * multipart.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AvatarBean>> uploadAvatar(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CancellationAccountBean>> cancelAccount(@Url String url, @FieldMap Map<String, Object> params);
}
