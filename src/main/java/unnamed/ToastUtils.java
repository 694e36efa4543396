package unnamed;

import android.content.Context;

import cn.lanmevio.common.view.ToastUtil;

/**
 * ToastUtil (icon + text toast) under the name its callers use.
 */
public class ToastUtils extends ToastUtil {

    public ToastUtils(Context context) {
        super(context);
    }

    public static void showToast(Context context, int resId, String msg, int duration) {
        show(context, resId, msg, duration);
    }
}
