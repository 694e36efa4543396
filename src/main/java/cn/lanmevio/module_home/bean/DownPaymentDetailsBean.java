/*
 * Holds down-payment figures as strings, a boxed Double loan_ratio that may be null, and a
 * LoanComparisonBean.
 */
package cn.lanmevio.module_home.bean;

public class DownPaymentDetailsBean {
	public String begin_price;
	public String down_payment;
	public String first_month_payment;
	public LoanComparisonBean loan_comparison;
	public Double loan_ratio;

}
