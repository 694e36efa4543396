/*
 * Reports a sent code and a set password, each with its own failure method.
 */
package unnamed;

/**
 * 设置密码页
 */
public interface ISetPasswordView extends ActionListener {

    void onCodeSent();

    void onCodeFailed(int code, String msg);

    void onSetSuccess(Object data);

    void onSetFailed(int code, String msg);
}
