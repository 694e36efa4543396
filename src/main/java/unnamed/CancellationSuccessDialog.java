/*
 * A dialog shown once the account is cancelled: a tap on its confirm button first dismisses it,
 * then calls the OnConfirmListener if one was set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * 注销成功提示：点“确定”后关闭并通知页面。
 */
public class CancellationSuccessDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener confirmListener;

    public CancellationSuccessDialog(Context context) {
        super(context);
        // Back presses and outside taps do not close it, so the confirm button is the only way
        // out.
        setCancelable(false);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_dialog_cancellation_success);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.login_cancellation_success_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }
}
