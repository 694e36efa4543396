package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.lanmevio.common.utils.router.RouterActivityPath;

/**
 * 登录失效（错误码1001）后去登录。The stored login is already cleared by HttpSubscriber when the
 * server answers 1001, so what is left here is opening the login page.
 */
public class LoginHelper {

    public static void toLogin() {
        ARouter.getInstance().build(RouterActivityPath.My.PAGER_LOGIN).navigation();
    }

    public static void onLoginExpired() {
        toLogin();
    }

    public static void clearLogin() {
        toLogin();
    }
}
