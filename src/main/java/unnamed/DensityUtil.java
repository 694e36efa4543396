/*
 * Converts dp to pixels and reads screen and status-bar heights; every method is static and
 * nothing is stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import cn.lanmevio.common.utils.StatusBarUtils;

/**
 * dp/px 换算和屏幕尺寸
 */
public class DensityUtil {

    /**
     * dp转px（系统的屏幕密度），四舍五入
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        // Same rounding, but with the density of the given context's resources instead of the
        // system's.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕高度（像素），不含虚拟按键
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
