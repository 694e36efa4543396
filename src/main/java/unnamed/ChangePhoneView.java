/*
 * Results of sending a code to the current phone and of verifying it, each a success or a failure.
 */
package unnamed;

/**
 * 验证当前手机号页（修改手机号的第一步）
 */
public interface ChangePhoneView extends ActionListener {

    void onCodeSent();

    void onSendCodeFailed(int code, String msg);

    void onVerifySuccess();

    void onVerifyFailed(int code, String msg);
}
