package unnamed;

import android.content.Context;
import android.view.View;

import cn.lanmevio.common.view.AppDialog;

/**
 * AppDialog (title, message, two buttons) under the name and method names its callers use: the
 * negative button is the left one, the positive the right one, and each click also closes the
 * dialog.
 */
public class AlertDialogBuilder extends AppDialog {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder builder() {
        super.builder();
        return this;
    }

    public AlertDialogBuilder create() {
        return builder();
    }

    public AlertDialogBuilder build() {
        return builder();
    }

    public AlertDialogBuilder setup() {
        return builder();
    }

    public AlertDialogBuilder withDefaults() {
        return builder();
    }

    public AppDialog setMessage(String message) {
        return setContent(message);
    }

    public AppDialog setMsg(String message) {
        return setContent(message);
    }

    public AppDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setLeftButton(text, listener);
    }

    public AppDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setRightButton(text, listener);
    }

    /**
     * 返回键是否关闭弹窗
     */
    public AppDialog setDismissOnBack(boolean dismiss) {
        return setCancelable(dismiss);
    }
}
