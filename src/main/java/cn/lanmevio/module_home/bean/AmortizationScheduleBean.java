/*
 * Holds one amortization schedule row, with money amounts as strings and itemType, period and
 * years as ints.
 */
package cn.lanmevio.module_home.bean;

public class AmortizationScheduleBean {
	public String interest;
	public String monthly_payment;
	public int itemType;
	public int period;
	public String principal;
	public String remaining_balance;
	public int years;

}
