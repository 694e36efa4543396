/*
 * Dismisses the loading dialog DialogUtils last recorded, if it is still on screen.
 */
package unnamed;

import android.app.Dialog;

import com.dalnonor.http.utils.DialogUtils;

/**
 * 关闭仍在显示的加载框（DialogUtils 最近创建的那个，请求的加载框也是它）。
 */
public class LoadingHelper {

    public static void dismiss() {
        Dialog loading = DialogUtils.lastLoading.get();
        // Skips when no dialog is held or it is already hidden.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
