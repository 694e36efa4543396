/*
 * Pairs the begin-price loan figures with the market-price loan figures.
 */
package cn.lanmevio.module_home.bean;

public class LoanComparisonBean {
	public BeginPriceLoanBean begin_price_loan;
	public MarketPriceLoanBean market_price_loan;

}
