/*
 * Stores a clock-in moment as separate integer fields and formats them into one date-time string.
 */
package cn.lanmevio.module_clock.bean;

/**
 * 打卡时间
 */

public class ClockInDateBean {

    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    /**
     * Prefixes a zero to any month, day, hour or minute below 10, while year is used as is, so
     * year 2020, month 3, day 7, hour 9, minute 5 gives "2020-03-07 09:05".
     */
    public String getDate() {
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        }
        else {
            monthStr = String.valueOf(month);
        }
        String dayStr;
        if (day < 10) {
            dayStr = "0" + day;
        }
        else {
            dayStr = String.valueOf(day);
        }
        String hourStr;
        if (hour < 10) {
            hourStr = "0" + hour;
        }
        else {
            hourStr = String.valueOf(hour);
        }
        String minuteStr;
        if (minute < 10) {
            minuteStr = "0" + minute;
        }
        else {
            minuteStr = String.valueOf(minute);
        }
        return year + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minuteStr;
    }
}
