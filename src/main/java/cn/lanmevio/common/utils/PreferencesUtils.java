/*
 * One SharedPreferences file, named by PREFERENCE_NAME, holds every value the screens cache. The
 * constants are the keys. Each put and remove opens an editor, changes one key and commits. Each
 * get reads with a fixed default.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 本地缓存（SharedPreferences）公共类。
 * Every value lives in the one "lanmevio_sp" file; the keys below name what the screens keep there.
 * CacheUtils, PreferenceUtils and SpUtils are this class under the names their callers use.
 */
public class PreferencesUtils {

    /**
     * Changing this name moves every read and write to a new, empty file.
     */
    public static final String PREFERENCE_NAME = "lanmevio_sp";

    /** 未读消息总数 */
    public static final String KEY_MESSAGE_COUNT = "message_count";
    /** 首页轮播图 */
    public static final String KEY_HOME_BANNER = "home_banner";
    /** 首页顶部菜单 */
    public static final String KEY_HOME_TOP_MENU = "home_top_menu";
    /** 首页品质入口列表 */
    public static final String KEY_HOME_ENTRANCE_LIST = "home_entrance_list";
    /** 首页第一个入口（营销模版） */
    public static final String KEY_HOME_ENTRANCE_FIRST = "home_entrance_first";
    /** 首页第二个入口（营销模版） */
    public static final String KEY_HOME_ENTRANCE_SECOND = "home_entrance_second";
    /** 个人中心头部菜单 */
    public static final String HEADER_MENU = "personal_header_menu";
    /** 个人中心服务菜单 */
    public static final String SERVICE_MENU = "personal_service_menu";
    /** 个人中心工具菜单 */
    public static final String TOOLS_MENU = "personal_tools_menu";
    /** 个人中心头部菜单数量（浏览、关注等），换号登录时清除 */
    public static final String HISTORY_COUNT = "personal_head_menu_num";
    /** 友盟超链的参数 */
    public static final String KEY_LINK_PARAMS = "um_link_params";

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit() writes synchronously and returns whether the write reached storage, which is
        // why every put blocks the caller and returns a boolean.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * null when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * 0 when nothing is stored, so a count never read before counts as none.
     */
    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static boolean putLong(Context context, String key, long value) {
        return getPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        // 0L when nothing is stored under the key.
        return getPreferences(context).getLong(key, 0L);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // false when nothing is stored under the key.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * 以JSON保存一组参数
     */
    public static boolean putMap(Context context, String key, Map<String, String> map) {
        // The map is stored as a JSON string. Read it back with getString and parse it with Gson.
        // A null map is stored as the text "null".
        return putString(context, key, new Gson().toJson(map));
    }

    public static boolean remove(Context context, String key) {
        // Removing a missing key still commits and returns true if the write succeeds.
        return getPreferences(context).edit().remove(key).commit();
    }
}
