package unnamed;

import cn.lanmevio.module_home.bean.ShareBean;

/**
 * The loan calculator screen: its share content, or the error of the request for it.
 */
public interface LoanCalculatorView extends ActionListener {

    void onShareInfoLoaded(ShareBean bean);

    void onRequestError(int httpCallbackCode, String httpCallbackStatusDesc);
}
