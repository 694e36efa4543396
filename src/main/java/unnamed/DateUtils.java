/*
 * Static date helpers. Most methods forward to TimeUtils, and several come in pairs of names for
 * one call: parseMillis and toMillis, parseDate and stringToMillis, formatMillis and
 * millisToString, formatDate(Date) and dateToString. The rest format today, or the same day some
 * months away, with the display pattern "yyyy.MM.dd" or the parameter pattern "yyyy-MM-dd", each
 * pattern also under two names.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.lanmevio.common.utils.TimeUtils;

/**
 * TimeUtils under the name and method names the lists use, plus the date range of the
 * achievement pages. Auction times come from the server in seconds; picker dates in
 * milliseconds.
 */
public class DateUtils extends TimeUtils {

    /** 页面上显示的日期 */
    public static final String DISPLAY_DATE = "yyyy.MM.dd";
    /** 接口参数里的日期 */
    public static final String PARAM_DATE = "yyyy-MM-dd";

    /**
     * 秒级时间戳 -> "yyyy-MM-dd HH:mm"；0 -> ""
     */
    public static String formatTime(long seconds) {
        return stampToTime(seconds);
    }

    /**
     * Same call as formatTime(long).
     */
    public static String formatDateTime(long seconds) {
        return stampToTime(seconds);
    }

    /**
     * Uses stampToTime3, unlike the two methods above.
     */
    public static String formatDate(long seconds) {
        return stampToTime3(seconds);
    }

    /**
     * 服务端给的带秒的时间串优先，否则按秒级时间戳格式化到秒
     */
    public static String formatTime(String time, long seconds) {
        return getFormattedTime(time, seconds);
    }

    /**
     * "yyyy-MM-dd HH:mm[:ss]" -> 毫秒；空或格式不对 -> 0
     */
    public static long parseMillis(String time) {
        return dateToStamp3(time);
    }

    /**
     * Same call as parseMillis.
     */
    public static long toMillis(String time) {
        return dateToStamp3(time);
    }

    /**
     * 今天0点的毫秒数，同一天内不变
     */
    public static long now() {
        return getCurrentTimeStamp();
    }

    public static String formatDate(Date date) {
        return dateFormat(date);
    }

    /**
     * Same call as formatDate(Date).
     */
    public static String dateToString(Date date) {
        return dateFormat(date);
    }

    /**
     * "yyyy-MM-dd" -> 毫秒；空或格式不对 -> 0
     */
    public static long parseDate(String date) {
        return dateToStamp(date);
    }

    /**
     * Same call as parseDate.
     */
    public static long stringToMillis(String date) {
        return dateToStamp(date);
    }

    /**
     * 毫秒 -> "yyyy-MM-dd"；0 -> ""
     */
    public static String formatMillis(long millis) {
        return stampToDate(millis);
    }

    /**
     * Same call as formatMillis.
     */
    public static String millisToString(long millis) {
        return stampToDate(millis);
    }

    public static String formatDisplayDate(Date date) {
        // A new SimpleDateFormat is made on every call because SimpleDateFormat is not
        // thread-safe, so no instance is shared between callers.
        return new SimpleDateFormat(DISPLAY_DATE, Locale.getDefault()).format(date);
    }

    public static String formatParamDate(Date date) {
        return new SimpleDateFormat(PARAM_DATE, Locale.getDefault()).format(date);
    }

    /**
     * 今天往前（负数）或往后若干个月的同一天
     */
    public static Date offsetMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps the time of day and clamps the day. For example, -1 on the 31st,
        // after a 30-day month, gives the 30th.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public static String getDisplayDate() {
        // Today, e.g. "2024.01.05" in the DISPLAY_DATE pattern.
        return formatDisplayDate(new Date());
    }

    public static String getCurrentDisplayDate() {
        return getDisplayDate();
    }

    public static String getParamDate() {
        return formatParamDate(new Date());
    }

    public static String getCurrentParamDate() {
        return getParamDate();
    }

    /**
     * getDisplayDateOffset(-1) gives the same day one month back in the display pattern, the same
     * shift that DateRangeDialog uses for its start picker.
     */
    public static String getDisplayDateOffset(int months) {
        return formatDisplayDate(offsetMonths(months));
    }

    public static String getOffsetDisplayDate(int months) {
        return getDisplayDateOffset(months);
    }

    public static String getParamDateOffset(int months) {
        // Same shift as getDisplayDateOffset, written in the parameter pattern.
        return formatParamDate(offsetMonths(months));
    }

    public static String getOffsetParamDate(int months) {
        return getParamDateOffset(months);
    }
}
