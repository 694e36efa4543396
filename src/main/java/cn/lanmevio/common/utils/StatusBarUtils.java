/*
 * Sets the status bar's color and icon shade. setStatusBar paints a solid color and setTransparent
 * lets content draw under the bar. Both end by calling setDarkText, which flips only the
 * light-status-bar flag. getStatusBarHeight gives the size of the area a transparent layout must
 * pad.
 */
package cn.lanmevio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色和文字颜色
 */
public class StatusBarUtils {

    /**
     * 设置状态栏背景色。darkText true gives dark icons and text, for light backgrounds such as white.
     */
    public static void setStatusBar(Activity activity, int colorRes, boolean darkText) {
        Window window = activity.getWindow();
        // The translucent flag overrides the bar color, so it is cleared first.
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to have any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setDarkText(activity, darkText);
    }

    /**
     * 状态栏文字深色（true）或浅色（false）
     */
    public static void setDarkText(Activity activity, boolean darkText) {
        // The light-status-bar flag exists only from API 23, so on older systems the text keeps
        // its default light color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // OR and AND-NOT change only this one bit, so flags set elsewhere, such as
        // setTransparent's layout flags, are kept.
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTransparent(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar. LAYOUT_STABLE keeps the
        // insets fixed when bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setDarkText(activity, darkText);
    }

    /**
     * 状态栏高度（像素），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such resource, and 0 is then returned as
        // the height.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
