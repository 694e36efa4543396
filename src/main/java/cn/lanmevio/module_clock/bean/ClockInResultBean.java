/*
 * Result of a clock-in request: record id, time, status and outside flag.
 */
package cn.lanmevio.module_clock.bean;

/**
 * 打卡返回
 */

public class ClockInResultBean {

    public int id;
    public String clock_time;//打卡时间 2020-01-01 10:10:10
    public int clock_type;//打卡状态
    public int is_outside;//是否是外勤打卡
}
