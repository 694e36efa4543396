package unnamed;

import cn.lanmevio.common.utils.ClickUtils;

/**
 * ClickUtils (防止连续点击: a click within 1000 ms of the last accepted one is refused) under the
 * name and method names its callers use.
 */
public class LoginManager extends ClickUtils {

    private static LoginManager mInstance;

    public static synchronized LoginManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    public boolean isLoggedIn() {
        return isClick();
    }

    public boolean checkLogin() {
        return isClick();
    }

    public boolean isLogin() {
        return isClick();
    }

    public boolean isClickAllowed() {
        return isClick();
    }

    public boolean canProceed() {
        return isClick();
    }

    public boolean check() {
        return isClick();
    }

    public boolean isAllowed() {
        return isClick();
    }

    public boolean isAvailable() {
        return isClick();
    }

    /**
     * 重置，下一次点击一定有效
     */
    public void prepare() {
        initTime();
    }
}
