/*
 * Callbacks for a login page: the saved user or a login error, and a code sent or its error.
 */
package unnamed;

import cn.lanmevio.common.utils.user.UserBean;

/**
 * 验证码登录 / 一键登录页
 */
public interface LoginView extends ActionListener {

    /** 登录成功，用户已保存 */
    void onLoginSuccess(UserBean user);

    void onLoginError(int code, String message);

    /** 短信已发送 */
    void onSmsSent();

    void onSendCodeError(int code, String message);
}
