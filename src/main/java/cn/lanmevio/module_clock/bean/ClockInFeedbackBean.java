/*
 * Carries the id of the clock-in record returned after a clock-in.
 */
package cn.lanmevio.module_clock.bean;

/**
 * 打卡反馈
 */

public class ClockInFeedbackBean {
    public long id;//打卡记录id
}
