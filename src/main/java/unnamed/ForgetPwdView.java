/*
 * Callbacks for the two steps, sending the code and resetting the password, each with a success
 * and an error method.
 */
package unnamed;

/**
 * 忘记密码页
 */
public interface ForgetPwdView extends ActionListener {

    void onResetSuccess(Object obj);

    void onCodeSent();

    void onCodeError(int code, String message);

    void onResetError(int code, String message);
}
