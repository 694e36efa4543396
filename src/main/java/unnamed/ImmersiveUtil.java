package unnamed;

import android.app.Activity;

import cn.lanmevio.common.utils.StatusBarUtils;

/**
 * 沉浸式状态栏：透明状态栏，页面内容延伸到状态栏下面
 */
public class ImmersiveUtil extends StatusBarUtils {

    /**
     * darkText true gives dark status bar icons, for pages whose top is light.
     */
    public static void setImmersive(Activity activity, boolean darkText) {
        setTransparent(activity, darkText);
    }

    public static void setImmersiveStatusBar(Activity activity, boolean darkText) {
        setTransparent(activity, darkText);
    }

    /**
     * 透明状态栏；alpha is the opacity (0-255) of a black tint over it, 0 for none. The icons stay
     * light.
     */
    public static void setTranslucent(Activity activity, int alpha) {
        setTransparent(activity, false);
        activity.getWindow().setStatusBarColor(android.graphics.Color.argb(alpha, 0, 0, 0));
    }
}
