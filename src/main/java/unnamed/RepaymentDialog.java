/*
 * Wraps a centred, full-width Dialog inflated from the repayment note layout, whose OK view closes
 * it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The loan calculator's repayment-method note: what 等额本金 and 等额本息 mean. Call build() before
 * show(), because show() uses the dialog that build() creates.
 */
public class RepaymentDialog {

    public Context context;
    public Dialog dialog;

    public RepaymentDialog(Context context) {
        this.context = context;
    }

    public RepaymentDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.calc_dialog_repayment, null);
        view.findViewById(R.id.tv_repayment_dialog_ok).setOnClickListener(v -> dismiss());
        // Each build() call makes a new Dialog and replaces the field, so show() and dismiss() act
        // on the latest one.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Full screen width and wrap-content height, applied only when the Dialog has a
            // window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Like show(), this needs build() to have run, or dialog is null.
        dialog.dismiss();
    }

    public boolean isShowing() {
        // Returns false before build(), since dialog is still null then.
        return dialog != null && dialog.isShowing();
    }
}
