/*
 * Event with two string payloads; both start null until the poster assigns them.
 */
package cn.lanmevio.common.utils.eventbus;

public class LoanCalculationResultEvent {

    public String shareBeanStr;
    public String agentBeanStr;

}
