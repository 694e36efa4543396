package cn.lanmevio.module_home.bean;

import unnamed.PickerItem;

public class LoanTermBean implements PickerItem {
	public int loanTermYears;//贷款年限
	public String loanTermYearsText;//贷款年限

	@Override
	public String getPickerViewText() {
		return loanTermYearsText;
	}
}
