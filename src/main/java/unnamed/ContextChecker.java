/*
 * Decides whether a Context may still be used to load images. It unwraps ContextWrappers until it
 * reaches an Activity, then rejects null and finishing or destroyed activities and accepts any
 * other context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 图片加载前检查Context：页面已关闭（finishing / destroyed）时不再加载
 */
public class ContextChecker {

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            // Stops on a null base, or on a wrapper that returns itself, which would otherwise
            // loop forever.
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
