package unnamed;

import cn.lanmevio.module_home.bean.LoanCalculationResultListBean;

/**
 * One repayment method's page of the loan result: the schedule with its agent and share, or the
 * error of the request.
 */
public interface LoanCalculationView extends ActionListener {

    void showResult(LoanCalculationResultListBean listBean);

    void onLoadFailed(int code, String msg);
}
