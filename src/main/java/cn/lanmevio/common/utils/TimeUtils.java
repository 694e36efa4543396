/*
 * Converts between date strings, Date objects, epoch timestamps and display strings, creating a
 * new SimpleDateFormat on each call in the default time zone. Parsing methods return 0 on empty
 * input or a parse failure, and the stampTo methods return "" for a timestamp of 0. Timestamps are
 * milliseconds in the dateToStamp methods, stampToDate, stampToTime1 and stampToTime2, but seconds
 * in stampToTime, stampToTime3 and stampToTime4, which multiply by 1000. The countdown formatters
 * split a millisecond duration into days, hours, minutes and seconds with Chinese unit labels.
 */
package cn.lanmevio.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {

    public static String dateFormat(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String timeFormat(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    public static long dateToStamp(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0L;
        }
        // Yields epoch milliseconds of local midnight on that day; parsing reads from the start
        // and ignores any text after the date, so a full date-time string gives the same midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static int dateToStamp2(String dateString) {
        // Returns the day of month (1–31) of the parsed date, read from the calendar the formatter
        // filled while parsing, or 0 when parsing fails.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            simpleDateFormat.parse(dateString);
            Calendar calendar = simpleDateFormat.getCalendar();
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long dateToStamp3(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0L;
        }
        // 长度超过16视为带秒的时间
        SimpleDateFormat simpleDateFormat;
        // "yyyy-MM-dd HH:mm" is 16 characters long, so longer input, such as text ending in ":ss"
        // at 19 characters, is parsed with seconds.
        if (dateString.length() > 16) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        try {
            Date date = simpleDateFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long dateToStamp4(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0L;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long getDateTimeStamp(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and then reparsing with a date-only pattern truncates the Date to local
            // midnight of its day.
            Date date1 = simpleDateFormat.parse(simpleDateFormat.format(date));
            return date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long getDateTimeSecondStamp(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // The same round trip with a minute pattern drops seconds and milliseconds.
            Date date1 = simpleDateFormat.parse(simpleDateFormat.format(date));
            return date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long getCurrentTimeStamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long getTimeValue(String timeString) {
        if (TextUtils.isEmpty(timeString)) {
            return 0L;
        }
        // Strips colons and reads the remaining digits as one number, so "08:30" becomes 830 and
        // "23:59:59" becomes 235959; any non-numeric text gives 0.
        timeString = timeString.replace(":", "");
        if (!TextUtils.isEmpty(timeString)) {
            try {
                return Long.parseLong(timeString);
            } catch (Exception e) {
            }
        }
        return 0L;
    }

    public static String stampToDate(long time) {
        if (time == 0L) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static String stampToTime(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The input is in seconds here.
        Date date = new Date(timestamp * 1000);
        return formatter.format(date);
    }

    public static String stampToTime3(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = new Date(timestamp * 1000);
        return formatter.format(date);
    }

    public static String stampToTime4(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(timestamp * 1000);
        return formatter.format(date);
    }

    public static String stampToTime1(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // The input is in milliseconds here, unlike stampToTime.
        Date date = new Date(timestamp);
        return formatter.format(date);
    }

    public static String stampToTime2(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = new Date(timestamp);
        return formatter.format(date);
    }

    public static String minuteFormat(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    public static String stringForTime(long time) {
        long day = time / 1000 / 86400;
        long hour = time / 1000 / 3600 % 24;
        long minute = time / 1000 / 60 % 60;
        // Example: 90,061,500 ms gives day 1, hour 1 and minute 1; second counts tenths modulo one
        // minute, giving 1.5, which %02f prints with six decimals as 1.500000.
        float second = time / 100.0f % 600f / 10f;

        Formatter formatter = new Formatter();
        return formatter.format("%02d天%02d小时%02d分%02f秒", day, hour, minute, second).toString();
    }

    public static String formatCountdown(long millis) {
        try {
            // Integer division drops the sub-second remainder: 90,061,000 ms is 90061 s, giving
            // "1天1小时1分1秒". Below one day, the day part is left out.
            long totalSeconds = millis / 1000;
            long days = totalSeconds / 86400;
            long hours = (totalSeconds % 86400) / 3600;
            long minutes = (totalSeconds % 3600) / 60;
            long seconds = totalSeconds % 60;

            if (days > 0) {
                return String.format(Locale.getDefault(), "%d天%d小时%d分%d秒", days, hours, minutes, seconds);
            } else {
                return String.format(Locale.getDefault(), "%d小时%d分%d秒", hours, minutes, seconds);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatCountdown(long millis, boolean showDays, boolean showSeconds) {
        try {
            double totalSeconds = millis / 1000.0;
            long days = (long) (totalSeconds / 86400);
            // With showDays false, days fold into hours, so 90,061,000 ms shows 25 hours; minutes
            // and seconds always stay within their hour and minute.
            long hours = showDays ? (long) ((totalSeconds % 86400) / 3600) : (long) (totalSeconds / 3600);
            long minutes = (long) ((totalSeconds % 3600) / 60);
            double seconds = totalSeconds % 60;

            // With showSeconds the fractional seconds are printed with one decimal; otherwise they
            // are truncated to whole seconds.
            String secondsFormat = showSeconds ? "%.1f秒" : "%d秒";
            long secondsValue = showSeconds ? (long) seconds : (long) seconds;

            if (showDays && days > 0) {
                return String.format(Locale.getDefault(), "%d天%d小时%d分" + secondsFormat,
                        days, hours, minutes, showSeconds ? (Object) seconds : (Object) secondsValue);
            } else {
                return String.format(Locale.getDefault(), "%d小时%d分" + secondsFormat,
                        hours, minutes, showSeconds ? (Object) seconds : (Object) secondsValue);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String extractDate(String strDate) {
        // Keeps the first 10 characters, the length of a yyyy-MM-dd prefix; null and shorter
        // strings are returned unchanged.
        if (strDate != null && strDate.length() >= 10) {
            return strDate.substring(0, 10);
        }
        return strDate;
    }

    // 获取当前日期（yyyy-MM-dd 格式）
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    // 获取格式化的时间（长度超过16则原样返回，否则按秒级时间戳格式化）
    public static String getFormattedTime(String time, long timeLong) {
        // Uses the same 16-character threshold as dateToStamp3: text that includes seconds is
        // kept, otherwise timeLong is formatted as seconds.
        if (time != null && time.length() > 16) {
            return time;
        } else {
            return stampToTime4(timeLong);
        }
    }

    public static String getWeek(int weekDay) {

        // 0 maps to Sunday and 1 through 6 map to Monday through Saturday; any other value returns
        // the bare prefix. Calendar.DAY_OF_WEEK values, where Sunday is 1, need 1 subtracted
        // first.
        String week = "星期";
        if (weekDay == 0) {
            return week + "日";
        }
        if (weekDay == 1) {
            return week + "一";
        }
        if (weekDay == 2) {
            return week + "二";
        }
        if (weekDay == 3) {
            return week + "三";
        }
        if (weekDay == 4) {
            return week + "四";
        }
        if (weekDay == 5) {
            return week + "五";
        }
        if (weekDay == 6) {
            return week + "六";
        }
        return week;
    }
}
