/*
 * Holds loan figures with the same fields as MarketPriceLoanBean; the two ratios are boxed Double
 * values and may be null, and the rest are strings.
 */
package cn.lanmevio.module_home.bean;

//挂牌价贷款
public class BeginPriceLoanBean {
	public String down_payment;
	public Double down_payment_ratio;
	public String equal_installment_repayment;
	public String equal_principal_repayment;
	public Double loan_ratio;
	public String maximum_loan_amount;
	public String monthly_payment_decrease;

}
