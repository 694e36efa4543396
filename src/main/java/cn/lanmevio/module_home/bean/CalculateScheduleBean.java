/*
 * Holds a loan calculation result: summary figures as strings, plus a schedule nested as a list of
 * lists of AmortizationScheduleBean rows.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

//计算结果时间线
public class CalculateScheduleBean {
	public List<List<AmortizationScheduleBean>> amortization_schedule;
	public String annual_interest_rate;
	public String first_month_payment;
	public String loan_amount;
	public String loan_term_years;
	public String monthly_payment_decrease;
	public String total_interest;
	public String total_payment;

}
