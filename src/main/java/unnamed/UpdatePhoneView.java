/*
 * Receives both steps of UpdatePhonePresenter: whether the code was sent, then whether the number
 * was changed.
 */
package unnamed;

/**
 * 设置新手机号页
 */
public interface UpdatePhoneView extends ActionListener {

    void onCodeSent();

    void onUpdateSuccess();

    void onSendCodeFailed(int code, String msg);

    void onUpdateFailed(int code, String msg);
}
