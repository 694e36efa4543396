/*
 * Models the clock-in home response: the group name, the current time, the early clock-in minutes,
 * the group's location rules, the shift times and the opening and closing clock-in records.
 */
package cn.lanmevio.module_clock.bean;

public class ClockInHomeBean {
    public String agent_name;//打卡组名称
    public long now_time;//当前时间
    public String early_open_time;//提前打卡分钟
    public GroupBean group;//打卡数据
    public ShiftBean shift;//上下班打卡数据
    public ClockInBean open;//上班
    public ClockInBean close;//下班
    public static class GroupBean {
        public String name;
        public int scope;//	number	打卡地址范围单位米有效范围内为正常打卡超出外勤打卡
        public int is_outside;//	number	是否允许外勤打卡：0.->否，1->是
        public String set_address;//	string	打卡范围地址名称
        public String address;//	string	详细地址
        public String lat;//	string	经纬度
        public String lng;//	string	经纬度

        /**
         * Parses lat, returning 0 when it is null or not a number; getLng below works the same way
         * on lng.
         */
        public double getLat() {
            try {
                return Double.parseDouble(lat);
            }
            catch (Exception e) {
            }
            return 0;
        }

        public double getLng() {
            try {
                return Double.parseDouble(lng);
            }
            catch (Exception e) {
            }
            return 0;
        }
    }

    /**
     * Shift times stay as the server's strings and are not parsed here.
     */
    public static class ShiftBean {
        public String shift_open_time;//上班时间
        public String shift_close_time;//下班时间
        public String shift_leave_time;//最早下班时间
        public String shift_delay_time;//最晚上班时间
    }
}
