/*
 * Three static aliases, each passing the activity, colour resource and dark-text flag unchanged to
 * the inherited setStatusBar, so callers using any of these names get the same effect.
 */
package unnamed;

import android.app.Activity;

import cn.lanmevio.common.utils.StatusBarUtils;

/**
 * StatusBarUtils under the name and method names its callers use.
 */
public class StatusBarUtil extends StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes, boolean darkText) {
        setStatusBar(activity, colorRes, darkText);
    }

    public static void setColor(Activity activity, int colorRes, boolean darkText) {
        setStatusBar(activity, colorRes, darkText);
    }

    public static void applyStatusBar(Activity activity, int colorRes, boolean darkText) {
        setStatusBar(activity, colorRes, darkText);
    }
}
