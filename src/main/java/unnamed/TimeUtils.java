/*
 * Formats message times relative to the current day in the default time zone and locale.
 * formatTime(seconds) converts to milliseconds and uses the current clock, while
 * formatTime(millis, nowMillis) takes an explicit now. It finds midnight today and midnight
 * yesterday and picks a pattern from where the time falls.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天和会话列表的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd"。
 */
public class TimeUtils {

    /**
     * @param seconds 秒级时间戳（IM消息的时间）；0 或负数 -> ""
     */
    public static String formatTime(long seconds) {
        // Zero and negative timestamps give an empty string.
        if (seconds <= 0) {
            return "";
        }
        // Converts seconds to milliseconds; for example, 1500 becomes 1500000.
        return formatTime(seconds * 1000, System.currentTimeMillis());
    }

    public static String formatTime(long millis, long nowMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(nowMillis);
        // Clearing the fields turns now into local midnight today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        int thisYear = today.get(Calendar.YEAR);
        // Moving back one calendar day gives midnight yesterday, which may differ from 24 hours on
        // a daylight-saving change.
        today.add(Calendar.DAY_OF_MONTH, -1);
        long startOfYesterday = today.getTimeInMillis();

        String pattern;
        // Times later than now also land here and show only the time.
        if (millis >= startOfToday) {
            pattern = "HH:mm";
        } else if (millis >= startOfYesterday) {
            // For example, a message at 23:50 the previous day shows as "昨天 23:50".
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == thisYear) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd";
        }
        // A new SimpleDateFormat is made on each call, so no formatter is shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
