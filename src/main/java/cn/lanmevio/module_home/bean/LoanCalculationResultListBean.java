/*
 * Bundles agent contacts, a calculated schedule and share content into one result.
 */
package cn.lanmevio.module_home.bean;

public class LoanCalculationResultListBean {
    public AgentBean agent;
    public CalculateScheduleBean calculate_schedule;
    public ShareBean share;

}
