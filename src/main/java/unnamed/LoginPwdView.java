/*
 * Callbacks that LoginPwdPresenter uses to report the password login result.
 */
package unnamed;

import cn.lanmevio.common.utils.user.UserBean;

/**
 * 密码登录页
 */
public interface LoginPwdView extends ActionListener {

    /** 登录成功，用户已保存 */
    void onLoginSuccess(UserBean user);

    /**
     * Gets the failure code and message from the login request.
     */
    void onLoginFailure(int code, String message);
}
