/*
 * Marked days kept in a list without duplicates: add skips a day that is already present, and
 * lookups match by DateData's value equality.
 */
package cn.lanmevio.common.view.Calendar.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历上标记的日期。
 */
public class MarkedDates {

    private final List<DateData> dates = new ArrayList<>();

    public void add(DateData date) {
        if (!dates.contains(date)) dates.add(date);
    }

    public void remove(DateData date) {
        dates.remove(date);
    }

    public boolean contains(DateData date) {
        return dates.contains(date);
    }

    /** Removes every date added so far. */
    public void removeAdd() {
        dates.clear();
    }
}
