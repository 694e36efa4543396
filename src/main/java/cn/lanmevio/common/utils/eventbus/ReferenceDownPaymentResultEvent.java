/*
 * Result event with seven public fields and no constructor; each starts null or zero until the
 * poster assigns it.
 */
package cn.lanmevio.common.utils.eventbus;

public class ReferenceDownPaymentResultEvent {

    public String loanRate;
    public int autoLoanRatio;
    public String totalFirstPayment;
    public String monthlyPayment;
    public String agentBeanStr;
    public String shareStr;
    public String type;
}
