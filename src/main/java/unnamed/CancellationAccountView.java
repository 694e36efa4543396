/*
 * Callbacks CancellationAccountPresenter invokes when each request ends: a success and a failure
 * method per request, failures with the server's code and message.
 */
package unnamed;

import cn.lanmevio.module_my.bean.CancellationAccountBean;

/**
 * 注销账户页
 */
public interface CancellationAccountView extends ActionListener {

    void onCancellationSuccess(CancellationAccountBean data);

    void onCancellationFailed(int code, String errMsg);

    void onSendCodeSuccess();

    void onSendCodeFailed(int status, String errMsg);
}
