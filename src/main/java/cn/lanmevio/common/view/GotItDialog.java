/*
 * Shows a centered one-button notice with a title and message, where the button closes the dialog
 * by default. builder() inflates the layout, wires the button to dismiss, creates the Dialog and
 * sets the root width to 80% of the display width; the setters and show() need it to have run
 * first. Empty title, message or button text leave the layout's existing text in place instead of
 * hiding the view. Setters return this so calls chain.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.R;

public class GotItDialog {

    private LinearLayoutCompat ll_app_dialog_root;
    private AppCompatTextView tv_title;
    private AppCompatTextView tv_content;
    private AppCompatTextView tv_confirm_btn;

    private Context mContext;
    private Dialog mDialog;
    private Display mDisplay;

    public GotItDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public GotItDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_got_it_dialog, null);
        // 获取自定义Dialog布局中的控件
        ll_app_dialog_root = view.findViewById(R.id.ll_app_dialog_root);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_confirm_btn = view.findViewById(R.id.tv_confirm_btn);
        // Default action only dismisses; setBtnText(text, listener) replaces this listener.
        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AppDialogStyle);
        mDialog.setContentView(view);
        // The back key closes it, outside touches do not.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        ll_app_dialog_root.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        // The root now spans 80% of the display width, truncated, with wrapped height: a 720 px
        // display gives 576 px.
        return this;
    }

    public void dismiss() {
        if (mDialog == null) return;
        mDialog.dismiss();
    }

    public GotItDialog setBtnText(String text) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        tv_confirm_btn.setText(text);
        return this;
    }
    /**
     * The given listener replaces the default dismiss, so the dialog stays open after a click
     * unless that listener closes it; empty text changes neither text nor listener.
     */
    public GotItDialog setBtnText(String text,View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        tv_confirm_btn.setText(text);
        tv_confirm_btn.setOnClickListener(listener);
        return this;
    }

    public GotItDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);

        return this;
    }

    public GotItDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);

        return this;
    }


    /**
     * Null or empty text keeps whatever the layout or an earlier call set; the view is never
     * hidden here.
     */
    public GotItDialog setContent(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return this;
        }
        tv_content.setText(msg);
        return this;
    }

    /**
     * Same rule as setContent: empty input keeps the current title.
     */
    public GotItDialog setTitle(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return this;
        }
        tv_title.setText(msg);
        return this;
    }

    public void show() {
        // Does nothing until builder() has created the dialog.
        if (mDialog == null) return;
        mDialog.show();
    }
}
