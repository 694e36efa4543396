/*
 * Holds a loan term in whole years plus its label; getPickerViewText returns the label, not the
 * int.
 */
package cn.lanmevio.module_home.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class LoanTermBean implements IPickerViewData {
	public int loanTermYears;//贷款年限
	public String loanTermYearsText;//贷款年限

	@Override
	public String getPickerViewText() {
		return loanTermYearsText;
	}
}
