/*
 * Shows a message, with an optional icon, in a centered non-cancelable dialog that closes itself
 * after a delay. getInstance gives a shared object and create an independent one; each holds its
 * own dialog, timer handler and showing flag. Both the delayed task and cancel end in dismiss,
 * which resets that state.
 */
package cn.lanmevio.common.view.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

/**
 * 自定义 Toast
 *
 */
public class CustomToastDialog {

    private static CustomToastDialog instance;
    private Handler handler;
    private Context context;
    private Dialog dialog;
    /**
     * Set before the dialog is built and cleared by dismiss; dismiss closes the window only when
     * this flag and dialog.isShowing() agree.
     */
    private boolean isShowing = false;

    public static CustomToastDialog create() {
        return new CustomToastDialog();
    }

    public static synchronized CustomToastDialog getInstance() {
        if (instance == null) {
            instance = new CustomToastDialog();
        }
        return instance;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing() && isShowing) {
            try {
                dialog.dismiss();
            }
            catch (Exception ex) {
                // 关闭失败时忽略
            }
        }
        // Reset even when nothing was closed, so the next show starts clean.
        isShowing = false;
        dialog = null;
    }

    public void cancel() {
        if (handler != null) {
            // Drops the pending auto-close so it cannot fire after a manual cancel.
            handler.removeCallbacksAndMessages(null);
        }
        dismiss();
    }

    public boolean isShowing(){
        return isShowing && dialog!=null&& dialog.isShowing();
    }

    public void show(Context context, @DrawableRes int resId, String content, int time) {
        this.context = context.getApplicationContext();
        // A second show on a visible toast first stops the old timer and window.
        if (isShowing) {
            cancel();
        }
        isShowing = true;
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast_layout, null);
        // A resId of 0 means no icon: the icon is hidden and the text centered; any other id shows
        // the icon and left-aligns the text.
        if (resId != 0) {
            view.findViewById(R.id.iv_toast_icon).setVisibility(View.VISIBLE);
            ((AppCompatImageView) view.findViewById(R.id.iv_toast_icon)).setImageResource(resId);
            ((AppCompatTextView) view.findViewById(R.id.tv_toast_content)).setGravity(Gravity.LEFT);
        }
        else {
            view.findViewById(R.id.iv_toast_icon).setVisibility(View.GONE);
            ((AppCompatTextView) view.findViewById(R.id.tv_toast_content)).setGravity(Gravity.CENTER);
        }
        ((AppCompatTextView) view.findViewById(R.id.tv_toast_content)).setText(content);
        dialog = new Dialog(context, R.style.CustomToastDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.getAttributes().windowAnimations = R.style.ToastAnimation;
        }
        dialog.show();
        // A new main-looper handler is made per show; time is in milliseconds, so 2000 closes the
        // toast after two seconds.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, time);
    }
}
