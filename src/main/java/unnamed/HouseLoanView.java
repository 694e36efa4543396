/*
 * Callbacks HouseLoanPresenter makes with a loaded loan estimate or a failure's code and message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.HouseLoanBean;

/**
 * 房贷计算器：HouseLoanPresenter 的回调
 */
public interface HouseLoanView extends ActionListener {

    void showLoanBean(HouseLoanBean bean);

    void showError(int errorCode, String error);
}
