/*
 * Receives UpdatePasswordPresenter's result: the server's raw answer, or the failure code and
 * message.
 */
package unnamed;

/**
 * 修改密码页
 */
public interface UpdatePasswordView extends ActionListener {

    void onPasswordUpdateSuccess(Object rsp);

    void showUpdateError(int code, String msg);
}
