/*
 * Keeps the signed-in user's profile, token and a session string in one private SharedPreferences
 * file, with static fields acting as an in-memory cache in front of it. Reads check the cache
 * first and fall back to preferences, and saves update both the cache and the file. Saving a user
 * also stores its token and asks the push helper to set an alias from the user id, while clearing
 * removes profile and token and asks it to delete the alias. Writes use commit(), so each one is
 * synchronous and its boolean result says whether it reached disk.
 */
package cn.lanmevio.common.utils.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.lanmevio.common.utils.PreferencesUtils;
import cn.lanmevio.common.utils.push.TagAliasBean;
import cn.lanmevio.common.utils.push.TagAliasOperatorHelper;

import com.dalnonor.http.utils.IHttpUrl;
import com.google.gson.Gson;

/**
 * Static cache over the "lanmevio_user_sp" preferences file. The user bean, token and session are
 * held in static fields, filled lazily from preferences and kept in step on save.
 */
public class UserUtils {

    /**
     * Preference file name and key strings, set once in the static block; every read and write in
     * this class goes to that one file.
     */
    private static String PREFERENCE_NAME, VALUE_USER_INFO_KEY, VALUE_USER_TOKEN_KEY, VALUE_USER_SESSION_KEY, VALUE_USER_PUSH_STATUS_KEY, VALUE_USER_RECOMMEND_STATUS_KEY;

    private static UserBean mUserBean;
    /**
     * Cached token and session; an empty or null value counts as not cached, so the getters
     * re-read preferences on each call until a non-empty value turns up.
     */
    private static String mToken, mSession;

    static {
        PREFERENCE_NAME = "lanmevio_user_sp";
        VALUE_USER_INFO_KEY = "lanmevio_user_info_key";
        VALUE_USER_TOKEN_KEY = "lanmevio_user_token_key";
        VALUE_USER_SESSION_KEY = "session_key";
        VALUE_USER_PUSH_STATUS_KEY = "lanmevio_user_push_status_key";
        VALUE_USER_RECOMMEND_STATUS_KEY = "lanmevio_user_recommend_status_key";
    }

    /**
     * Drops the cached user and token and sends alias action ACTION_DELETE through the push
     * helper. The session is left in memory and in preferences, so it survives this call.
     */
    public static boolean clearUserInfo(Context context) {
        mUserBean = null;
        mToken = null;
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, 1, tagAliasBean);
        // Returns true only when both removals commit; && short-circuits, so if the profile
        // removal fails the token key is not removed at all.
        return remove(context, VALUE_USER_INFO_KEY) && remove(context, VALUE_USER_TOKEN_KEY);
    }

    private static boolean putBoolean(Context context, String key, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    private static boolean putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    private static boolean remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static boolean getPushStatus(Context context) {
        // Defaults to true, so push counts as enabled until setPushStatus stores false.
        return getBoolean(context, VALUE_USER_PUSH_STATUS_KEY, true);
    }

    public static boolean getRecommendStatus(Context context) {
        return getBoolean(context, VALUE_USER_RECOMMEND_STATUS_KEY, true);
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }

    public static UserBean getUserInfo(Context context) {
        if (mUserBean != null) {
            return mUserBean;
        }
        // A missing profile reads as null and an empty one as empty; both give null without
        // touching the cache.
        String userBeanStr = getString(context, VALUE_USER_INFO_KEY, null);
        if (TextUtils.isEmpty(userBeanStr)) {
            return null;
        }
        // Parsed once and cached, so later calls return this same instance until clearUserInfo or
        // saveUserInfo replaces it.
        mUserBean = new Gson().fromJson(userBeanStr, UserBean.class);
        return mUserBean;
    }

    /**
     * 获取(device_id)用户session
     *
     * @param context
     * @return
     */
    public static String getUserSession(Context context) {
        if (!TextUtils.isEmpty(mSession)) {
            return mSession;
        }
        // With an empty default, an unsaved session comes back empty; since empty is not cached,
        // the next call reads preferences again.
        mSession = getString(context, VALUE_USER_SESSION_KEY, "");
        return mSession;
    }

    /**
     * 获取用户token
     *
     * @param context
     * @return
     */
    public static String getUserToken(Context context) {
        // Same caching rule as the session. mToken is reset by clearUserInfo and replaced by
        // saveUserToken.
        if (!TextUtils.isEmpty(mToken)) {
            return mToken;
        }
        mToken = getString(context, VALUE_USER_TOKEN_KEY, "");
        return mToken;
    }

    public static boolean isLogin(Context context) {
        if (mUserBean != null) {
            return true;
        }
        // Only checks that stored profile text is non-empty, without parsing it, so a stored
        // profile counts as logged in before getUserInfo has loaded it.
        return !TextUtils.isEmpty(getString(context, VALUE_USER_INFO_KEY, null));
    }

    public static boolean saveUserInfo(Context context, UserBean userBean) {
        if (userBean == null) {
            return false;
        }
        // The token is cached and written first; its commit result is not checked, so the method's
        // result reflects only the profile write.
        saveUserToken(context, userBean.token);
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.isAliasAction = true;
        // The alias is the plain uid when IHttpUrl.BASE_URL equals the address compared here, and
        // otherwise gets a test prefix: uid 1024 gives "1024" or "test1024".
        if ("https://api.service.example/".equals(IHttpUrl.BASE_URL)) {
            tagAliasBean.alias = String.valueOf(userBean.uid);
        } else {
            tagAliasBean.alias = "test" + userBean.uid;
        }
        TagAliasOperatorHelper.getInstance().handleAction(context, 1, tagAliasBean);

        // The cache is set before the profile write, so getUserInfo returns the new user even if
        // the commit below fails.
        mUserBean = userBean;
        // PreferencesUtils.HISTORY_COUNT is dropped on every save, including a re-save of the same
        // user.
        PreferencesUtils.remove(context, PreferencesUtils.HISTORY_COUNT);//清除个人中心数据
        return putString(context, VALUE_USER_INFO_KEY, new Gson().toJson(userBean));
    }

    /**
     * 保存(device_id)用户session
     *
     * @param context
     * @param session
     * @return
     */
    public static boolean saveUserSession(Context context, String session) {
        // Cached before the write, so the in-memory session changes even if commit fails; a null
        // session removes the key, since SharedPreferences.Editor treats a null string that way.
        mSession = session;
        return putString(context, VALUE_USER_SESSION_KEY, session);
    }

    /**
     * 保存用户token
     *
     * @param context
     * @param token
     * @return
     */
    private static boolean saveUserToken(Context context, String token) {
        // Cached before the write, as with the session.
        mToken = token;
        // If userBean.token is null this removes the token key, and the null cache makes
        // getUserToken read preferences again.
        return putString(context, VALUE_USER_TOKEN_KEY, token);
    }

    public static boolean setPushStatus(Context context, boolean status) {
        return putBoolean(context, VALUE_USER_PUSH_STATUS_KEY, status);
    }

    public static boolean setRecommendStatus(Context context, boolean status) {
        return putBoolean(context, VALUE_USER_RECOMMEND_STATUS_KEY, status);
    }

}
