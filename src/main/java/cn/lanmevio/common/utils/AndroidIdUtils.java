/*
 * Returns a device id from one of three sources, in order: a static field, then preferences, then
 * AppUtils.getAndroidId. A non-empty value from the last source is saved to preferences so that
 * later launches reuse it.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.text.TextUtils;

public class AndroidIdUtils {
    private static String mAndroidId;
    public static String VALUE_STRING_LANMEVIO_ANDROID_ID_TYPE = "lanmevio_android_id_type";

    //获取androidId
    public static String getAndroidIdData(Context context) {
        if (!TextUtils.isEmpty(mAndroidId)) return mAndroidId;
        mAndroidId = PreferencesUtils.getString(context, VALUE_STRING_LANMEVIO_ANDROID_ID_TYPE);
        if (!TextUtils.isEmpty(mAndroidId)) return mAndroidId;
        mAndroidId = AppUtils.getAndroidId(context);
        // An empty id is neither cached in preferences nor kept, so the next call queries AppUtils
        // again.
        if (!TextUtils.isEmpty(mAndroidId))
            PreferencesUtils.putString(context, VALUE_STRING_LANMEVIO_ANDROID_ID_TYPE, mAndroidId);
        return mAndroidId;
    }
}
