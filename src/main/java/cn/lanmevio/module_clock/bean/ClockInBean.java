/*
 * Holds one clock-in record's time, address, coordinates and status flags; coordinates arrive as
 * strings and are parsed to doubles on demand.
 */
package cn.lanmevio.module_clock.bean;

public class ClockInBean {
    public String clock_time; // 上班打卡时间
    public String address;
    public String lat;
    public String lng;
    public int clock_type;
    public int is_show;     // 开关
    public int is_update;     // 是否更新
    public int is_outside;     // 是否外勤
    public int remark_is_show;// 是否显示备注
    public String clock_remark;
    public int fill;
    public int type;

    /**
     * Returns lat as a double; a null or non-numeric string makes parseDouble throw, which is
     * swallowed so the result is 0, and getLng does the same.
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
