/*
 * Calendar data for the statistics screen: the day range and a list of date cells.
 */
package cn.lanmevio.module_clock.bean;

import android.text.TextUtils;

import java.util.List;

public class StatisticsCalendarBean {
    public String now_day;
    public String end_day;

    public List<ListBean> list;

    public static class ListBean {
        public String clock_date;
        public int week;
        public boolean isSelect;
        public int type;

        /**
         * A cell counts as empty when clock_date is null or zero length, as TextUtils.isEmpty
         * decides.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(clock_date);
        }
    }
}
