package unnamed;

import android.content.Context;

/**
 * 保存某个数据的保存时间（毫秒），在单独的文件里，so a value and its time may share one key.
 */
public class TimePreferences {

    public static final String PREFERENCE_NAME = "lanmevio_time_sp";

    public static boolean putTime(Context context, String key, long time) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, time).commit();
    }
}
