package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.PreferencesUtils;

/**
 * PreferencesUtils under the name and method names its callers use.
 */
public class CacheUtils extends PreferencesUtils {

    public static boolean put(Context context, String key, int value) {
        return putInt(context, key, value);
    }

    public static boolean saveBoolean(Context context, String key, boolean value) {
        return putBoolean(context, key, value);
    }
}
