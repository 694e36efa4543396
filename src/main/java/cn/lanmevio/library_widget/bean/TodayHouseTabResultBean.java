/*
 * Holds the tab list for the daily new-listings screen. Each tab has its time and date strings,
 * state and stage codes with their display text, and int flags for today and is_jianlou.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

/**
 * 今日新上 - Tab列表
 */
public class TodayHouseTabResultBean {

    public List<TodayHouseTabItemBean> list;

    public static class TodayHouseTabItemBean {
        public String time;
        public String date;//日期

        public int is_today;//是否是当天
        public String end_time;
        public String state;
        public String state_text;

        public String stage;
        public String stage_text;

        public String begin_time;
        public String date_text;
        public int is_jianlou;
    }
}
