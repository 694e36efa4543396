/*
 * Models the attendance statistics response: group info, the day and month, and five attendance
 * categories, each with its own list of daily entries. getDataList gathers the categories that are
 * present into one list, stamping each category and every entry in it with a type constant and a
 * fixed id so later code can tell them apart.
 */
package cn.lanmevio.module_clock.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤信息统计
 */

public class ClockInStatisticsBean {
    public String agent_name;
    public GroupInfoBean group_info;
    public String day;//雪球点的日期
    public String month;//月份
    public AttendBean attend;//平均打卡
    public AttendBean attend_day;//出勤天数
    public AttendBean attend_delay;//迟到
    public AttendBean attend_leave;//早退
    public AttendBean attend_outside;//外勤
    public int type;

    public static class GroupInfoBean {
        public String name;
        public int scope;//	number	打卡地址范围单位米有效范围内为正常打卡超出外勤打卡
        public int is_outside;//	number	是否允许外勤打卡：0.->否，1->是
        public String set_address;//	string	打卡范围地址名称
        public String address;//	string	详细地址
        public String lat;//	string	经纬度
        public String lng;//	string	经纬度
    }

    /**
     * One attendance category; id and type are overwritten by getDataList, and the other fields
     * come from the response.
     */
    public static class AttendBean {
        public int id;
        public int count; // 实际出勤(打卡天数)
        public int day_count; // 标准出勤
        public int total_times; // 迟到/早退/外勤次数
        public String avg_times; // 平均时长
        public List<ListBean> list;
        public int type;
        public boolean isOpen;

        /**
         * Parses avg_times, returning 0 when it is null or not a number, so "8.5" gives 8.5 and
         * "abc" gives 0.
         */
        public double getDoubleAvgTimes() {
            try {
                return Double.parseDouble(avg_times);
            }
            catch (Exception e) {
            }
            return 0;
        }
    }

    public static class ListBean {
        public String clock_date;
        public String week;
        public String day;
        public String times; // 次数
        public String min_time;
        public String address;
        public int min_times;
        public String work_times; // 工时
        public int type;

        /**
         * Set by getDataList only on the first entry of the average category.
         */
        public boolean isShowHint;
    }

    /**
     * Category type tags with consecutive values 4097 to 4101, written into each AttendBean and
     * its ListBean entries by getDataList.
     */
    public static final int VALUE_INT_AVERAGE_TYPE = 0b1000000000001;//平均打卡
    public static final int VALUE_INT_ATTENDANCE_TYPE = 0b1000000000010;//出勤天数
    public static final int VALUE_INT_DELAY_TYPE = 0b1000000000011;//迟到
    public static final int VALUE_INT_LEAVE_TYPE = 0b1000000000100;//早退
    public static final int VALUE_INT_OUTSIDE_TYPE = 0b1000000000101;//外勤

    /**
     * Returns the categories in the fixed order average, attendance, delay, leave, outside,
     * skipping null ones, so with only attend and attend_leave present the result is [attend,
     * attend_leave], and an all-null response gives an empty list. The beans are changed in place,
     * so calling it again sets the same values.
     */
    public List<AttendBean> getDataList() {
        List<AttendBean> list = new ArrayList<>();
        if (attend != null) {
            // Fixed ids 111 to 555, one per category, independent of the response.
            attend.id = 111;
            attend.type = VALUE_INT_AVERAGE_TYPE;
            if (attend.list != null) {
                for (int i = 0; i < attend.list.size(); i++) {
                    ListBean bean = attend.list.get(i);
                    // Null entries are skipped and get no type; the hint flag goes on index 0 only
                    // when that entry is non-null.
                    if (bean != null) {
                        if (i == 0) {
                            attend.list.get(0).isShowHint = true;
                        }
                        attend.list.get(i).type = VALUE_INT_AVERAGE_TYPE;
                    }
                }
            }
            list.add(attend);
        }
        // The remaining four blocks repeat this pattern without the hint flag.
        if (attend_day != null) {
            attend_day.id = 222;
            attend_day.type = VALUE_INT_ATTENDANCE_TYPE;
            if (attend_day.list != null) {
                for (int i = 0; i < attend_day.list.size(); i++) {
                    ListBean bean = attend_day.list.get(i);
                    if (bean != null) {
                        attend_day.list.get(i).type = VALUE_INT_ATTENDANCE_TYPE;
                    }
                }
            }
            list.add(attend_day);
        }
        if (attend_delay != null) {
            attend_delay.id = 333;
            attend_delay.type = VALUE_INT_DELAY_TYPE;
            if (attend_delay.list != null) {
                for (int i = 0; i < attend_delay.list.size(); i++) {
                    ListBean bean = attend_delay.list.get(i);
                    if (bean != null) {
                        attend_delay.list.get(i).type = VALUE_INT_DELAY_TYPE;
                    }
                }
            }
            list.add(attend_delay);
        }
        if (attend_leave != null) {
            attend_leave.id = 444;
            attend_leave.type = VALUE_INT_LEAVE_TYPE;
            if (attend_leave.list != null) {
                for (int i = 0; i < attend_leave.list.size(); i++) {
                    ListBean bean = attend_leave.list.get(i);
                    if (bean != null) {
                        attend_leave.list.get(i).type = VALUE_INT_LEAVE_TYPE;
                    }
                }
            }
            list.add(attend_leave);
        }
        if (attend_outside != null) {
            attend_outside.id = 555;
            attend_outside.type = VALUE_INT_OUTSIDE_TYPE;
            if (attend_outside.list != null) {
                for (int i = 0; i < attend_outside.list.size(); i++) {
                    ListBean bean = attend_outside.list.get(i);
                    if (bean != null) {
                        attend_outside.list.get(i).type = VALUE_INT_OUTSIDE_TYPE;
                    }
                }
            }
            list.add(attend_outside);
        }
        return list;
    }
}
