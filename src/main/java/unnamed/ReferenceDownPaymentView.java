package unnamed;

import cn.lanmevio.module_home.bean.DownPaymentDetailResultBean;
import cn.lanmevio.module_home.bean.LoanWikiBean;

import java.util.List;

/**
 * One purchase qualification's page of the reference down payment: the down payment details, the
 * loan wiki list, and the leave-a-phone form's code and submit results.
 */
public interface ReferenceDownPaymentView extends ActionListener {

    void onDownPaymentDetail(DownPaymentDetailResultBean bean);

    void onDownPaymentDetailError(int code, String message);

    void onLoanWikiList(List<LoanWikiBean> infoList);

    void onLoanWikiError(int code, String message);

    void onSendCodeSuccess();

    void onSendCodeError(int code, String message);

    void onSubmitPhoneSuccess(int code, long longData);

    void onSubmitPhoneError(int code, String message);
}
