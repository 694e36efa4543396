package cn.lanmevio.module_clock.bean;

import java.util.List;

public class StatisticsHistoryBean {
    public String agent_name;
    public String shift_open_time;//上班时间
    public String shift_close_time; //下班时间
    public GroupBean group;
    public List<ListBean> list;

    /**
     * Same fields as ClockInHomeBean.GroupBean but without the parsing getters, so lat and lng
     * stay strings here.
     */
    public static class GroupBean {
        public String name;
        public int scope;//	number	打卡地址范围单位米有效范围内为正常打卡超出外勤打卡
        public int is_outside;//	number	是否允许外勤打卡：0.->否，1->是
        public String set_address;//	string	打卡范围地址名称
        public String address;//	string	详细地址
        public String lat;//	string	经纬度
        public String lng;//	string	经纬度
    }

    public static class ListBean {
        public int fill;//	number	是否补签：0->否，1->是
        public int clock_type;//	number	打卡类型：1上班打卡2下班打卡
        public String clock_time;//	clock_date_string	打卡时间
        public String clock_remark;//	string	特殊情况说明
        public int remark_is_show;//	number	是否显示特殊情况说明：0.->否，1->是
        public int is_outside;//	number	是否外勤打卡：0.->否，1->是
        public int type;//	number	时间类型：0->原时间，1->新时间
        public String address;//	string	打卡地址
        /**
         * Raw strings with no parsing helper, unlike ClockInBean; callers must handle null or bad
         * values.
         */
        public String lat;//	string	经纬度
        public String lng;//	string	经纬度
    }
}
