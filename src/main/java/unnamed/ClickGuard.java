package unnamed;

import cn.lanmevio.common.utils.ClickUtils;

/**
 * ClickUtils (防止连续点击) under the name and method name its caller uses.
 */
public class ClickGuard extends ClickUtils {

    private static ClickGuard mInstance;

    public static synchronized ClickGuard getInstance() {
        if (mInstance == null) {
            mInstance = new ClickGuard();
        }
        return mInstance;
    }

    public boolean canClick() {
        return isClick();
    }
}
