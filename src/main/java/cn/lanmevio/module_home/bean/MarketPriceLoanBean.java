/*
 * Holds market-price loan figures as strings, with the two ratios as boxed Double values that may
 * be null.
 */
package cn.lanmevio.module_home.bean;

//市场价贷款
public class MarketPriceLoanBean {
	public String down_payment;
	public Double down_payment_ratio;
	public String equal_installment_repayment;
	public String equal_principal_repayment;
	public Double loan_ratio;
	public String maximum_loan_amount;
	public String monthly_payment_decrease;

}
