/*
 * Holds an interest-rate value with its display text and supplies that text to a picker through
 * IPickerViewData.
 */
package cn.lanmevio.module_home.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class LoanInterestRateBean implements IPickerViewData {
	public String loanInterestRate;
	public String loanInterestRateText;

	public LoanInterestRateBean() {

	}
	/**
	 * Stores both strings as given; the no-argument constructor leaves both null.
	 */
	public LoanInterestRateBean(String loanInterestRate, String loanInterestRateText) {
		this.loanInterestRate = loanInterestRate;
		this.loanInterestRateText = loanInterestRateText;
	}

	@Override
	public String getPickerViewText() {
		return loanInterestRateText;
	}
}
