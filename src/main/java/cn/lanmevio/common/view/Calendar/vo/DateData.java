/*
 * Immutable value for one day that equals any other DateData with the same year, month and day, so
 * lists and hash sets find it by value.
 */
package cn.lanmevio.common.view.Calendar.vo;

/**
 * 日历上的一天。month is 0-based, as in java.util.Calendar (callers add 1 for display).
 */
public class DateData {

    private final int year;
    private final int month;
    private final int day;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateData)) return false;
        DateData d = (DateData) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override
    public int hashCode() {
        // Each year takes its own block of values: year y, month 0, day 1 gives y*372+1.
        return (year * 12 + month) * 31 + day;
    }
}
