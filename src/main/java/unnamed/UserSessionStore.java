package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.lanmevio.common.utils.push.TagAliasBean;
import cn.lanmevio.common.utils.push.TagAliasOperatorHelper;
import cn.lanmevio.common.utils.user.UserBean;

import com.dalnonor.http.utils.IHttpUrl;
import com.google.gson.Gson;

/**
 * 用户会话存储工具类。
 * 负责管理用户登录状态、Token、用户信息等认证相关的本地持久化数据。
 * 采用静态缓存策略，减少频繁的SharedPreferences读写操作。
 */
public class UserSessionStore {

    /** SharedPreferences文件名 */
    public static String prefsName = "lanmevio_user_sp";

    /** 用户信息存储键 */
    public static String userInfoKey = "lanmevio_user_info_key";
    /** Token存储键 */
    public static String tokenKey = "lanmevio_user_token_key";
    /** 推送状态存储键 */
    public static String pushStatusKey = "lanmevio_user_push_status_key";
    /** 推荐状态存储键 */
    public static String recommendStatusKey = "lanmevio_user_recommend_status_key";
    /** 会话密钥存储键 */
    public static String sessionKey = "session_key";

    /** 用户信息内存缓存 */
    public static UserBean cachedUser;
    /** Token内存缓存 */
    public static String cachedToken;
    /** 会话密钥内存缓存 */
    public static String cachedSessionKey;

    /**
     * 从SharedPreferences读取布尔类型值。
     *
     * @param context       上下文。
     * @param key           存储键。
     * @param defaultValue  默认值。
     * @return  对应的布尔值。
     */
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        // Every preference read and write here uses the one prefsName file in MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取推送功能开关状态。
     *
     * @param context   当前上下文。
     * @return  true表示开启推送，false表示关闭。
     */
    public static boolean isPushEnabled(Context context) {
        return getBooleanPref(context, pushStatusKey, true);
    }

    /**
     * 获取推荐功能开关状态。
     *
     * @param context   当前上下文。
     * @return  true表示开启推荐，false表示关闭。
     */
    public static boolean isRecommendEnabled(Context context) {
        return getBooleanPref(context, recommendStatusKey, true);
    }

    /**
     * 从SharedPreferences读取字符串类型值。
     *
     * @param context       上下文。
     * @param key           存储键。
     * @param defaultValue  默认值。
     * @return  对应的字符串值。
     */
    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * 获取当前登录的用户信息。
     * 优先从缓存获取，缓存为空时尝试从SharedPreferences恢复。
     *
     * @param context   当前上下文。
     * @return  用户信息对象，未登录时返回null。
     */
    public static UserBean getUser(Context context) {
        // Once cached, the user is returned without rereading preferences until logout clears it.
        // The static caches are not synchronized.
        if (cachedUser != null) {
            return cachedUser;
        }
        String userJson = getStringPref(context, userInfoKey, null);
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        // Gson throws JsonSyntaxException on malformed stored JSON. Nothing here catches it.
        cachedUser = new Gson().fromJson(userJson, UserBean.class);
        return cachedUser;
    }

    /**
     * 获取当前用户的会话密钥。
     *
     * @param context   当前上下文。
     * @return  会话密钥字符串。
     */
    public static String getSessionKey(Context context) {
        // An empty cached value counts as not cached, so an empty stored session key is reread on
        // every call.
        if (!TextUtils.isEmpty(cachedSessionKey)) {
            return cachedSessionKey;
        }
        cachedSessionKey = getStringPref(context, sessionKey, "");
        return cachedSessionKey;
    }

    /**
     * 获取当前用户的Token。
     *
     * @param context   当前上下文。
     * @return  Token字符串。
     */
    public static String getToken(Context context) {
        // cachedToken is set here and by setToken, and cleared in logout.
        if (!TextUtils.isEmpty(cachedToken)) {
            return cachedToken;
        }
        cachedToken = getStringPref(context, tokenKey, "");
        return cachedToken;
    }

    /**
     * 判断用户是否已登录。
     *
     * @param context   当前上下文。
     * @return  true表示已登录，false表示未登录。
     */
    public static boolean isLoggedIn(Context context) {
        if (cachedUser != null) {
            return true;
        }
        // Checks only that user JSON is stored; it neither parses it nor fills the cache.
        return !TextUtils.isEmpty(getStringPref(context, userInfoKey, null));
    }

    /**
     * 保存布尔类型值到SharedPreferences（同步写入）。
     *
     * @param context   上下文。
     * @param key       存储键。
     * @param value     要存储的布尔值。
     * @return  保存成功返回true。
     */
    public static boolean putBooleanPref(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        return editor.commit();
    }

    /**
     * 保存字符串类型值到SharedPreferences（同步写入）。
     *
     * @param context   上下文。
     * @param key       存储键。
     * @param value     要存储的字符串值。
     * @return  保存成功返回true。
     */
    public static boolean putStringPref(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 从SharedPreferences移除指定键值。
     *
     * @param context   上下文。
     * @param key       要移除的键。
     * @return  移除成功返回true。
     */
    public static boolean removePref(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 保存用户信息（登录成功时调用）。
     * 包括保存Token、设置推送别名和缓存用户数据。
     *
     * @param context   上下文。
     * @param user      用户信息对象。
     * @return  保存成功返回true。
     */
    public static boolean saveUser(Context context, UserBean user) {
        // A null user returns false without changing the token, the alias or the cache.
        if (user == null) {
            return false;
        }
        // The token commit result is ignored, so the return value reflects only the user-info
        // write.
        setToken(context, user.token);
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.isAliasAction = true;
        // The alias is the bare uid only when BASE_URL equals this exact string. Otherwise it is
        // prefixed, for example uid 42 becomes "test42".
        if ("https://api.app.example/".equals(IHttpUrl.BASE_URL)) {
            tagAliasBean.alias = String.valueOf(user.uid);
        } else {
            tagAliasBean.alias = "test" + user.uid;
        }
        TagAliasOperatorHelper.getInstance().handleAction(context, 1, tagAliasBean);
        // The cache is set before persisting, so a failed commit still leaves this user in memory
        // for the rest of the process.
        cachedUser = user;
        CacheUtils.remove(context, CacheUtils.HISTORY_COUNT);
        return putStringPref(context, userInfoKey, new Gson().toJson(user));
    }

    /**
     * 保存会话密钥到本地存储。
     *
     * @param context   上下文。
     * @param session   会话密钥字符串。
     * @return  保存成功返回true。
     */
    public static boolean setSessionKey(Context context, String session) {
        // The cache is updated even when the commit fails.
        cachedSessionKey = session;
        return putStringPref(context, sessionKey, session);
    }

    /**
     * 保存Token到本地存储。
     *
     * @param context   上下文。
     * @param token     Token字符串。
     * @return  保存成功返回true。
     */
    public static boolean setToken(Context context, String token) {
        cachedToken = token;
        return putStringPref(context, tokenKey, token);
    }

    /**
     * 设置推送开关状态。
     *
     * @param context   当前上下文。
     * @param isEnable  true表示开启推送，false表示关闭。
     * @return  设置成功返回true。
     */
    public static boolean setPushEnabled(Context context, boolean isEnable) {
        return putBooleanPref(context, pushStatusKey, isEnable);
    }

    /**
     * 设置推荐开关状态。
     *
     * @param context   当前上下文。
     * @param isEnable  true表示开启推荐，false表示关闭。
     * @return  设置成功返回true。
     */
    public static boolean setRecommendEnabled(Context context, boolean isEnable) {
        return putBooleanPref(context, recommendStatusKey, isEnable);
    }

    /**
     * 退出登录，清除用户信息和Token。
     * 包括内存缓存、本地存储和推送别名。
     *
     * @param context   上下文。
     * @return  清除成功返回true。
     */
    public static boolean logout(Context context) {
        // cachedSessionKey and the stored session key are left untouched, so they survive logout.
        cachedUser = null;
        cachedToken = null;
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, 1, tagAliasBean);

        // && short-circuits, so if removing the user info fails, the token is not removed.
        return removePref(context, userInfoKey) && removePref(context, tokenKey);
    }
}
