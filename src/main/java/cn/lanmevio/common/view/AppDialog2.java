/*
 * Wraps an Android Dialog with a title, a close icon and up to two text buttons, configured
 * through chained setters after builder() has inflated the layout and created the dialog. Button
 * clicks only forward to the given listener and never dismiss, so the caller has to call dismiss()
 * itself, and a button with a null listener does nothing. The close icon dismisses by default
 * until setOnCancelClickListener replaces that handler.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

public class AppDialog2 {

    private Context mContext;
    private Dialog mDialog;
    /**
     * Default display, read once in the constructor and used only for the width set in builder().
     */
    private Display mDisplay;
    private LinearLayout mLLAppDialogRoot;
    private AppCompatTextView mTVAppDialogTitle;
    private AppCompatImageView mIVAppDialogCancel;
    private AppCompatTextView mBTNAppDialogLeft;
    private AppCompatTextView mBTNAppDialogRight;
    private View mVAppDialogLine, mVAppDialogContentLine;

    public AppDialog2(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public AppDialog2 builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_app_dialog2, null);

        // 获取自定义Dialog布局中的控件
        mLLAppDialogRoot = view.findViewById(R.id.ll_app_dialog_root);
        mTVAppDialogTitle = view.findViewById(R.id.tv_app_dialog_title);
        mIVAppDialogCancel = view.findViewById(R.id.iv_app_dialog_cancel);
        mBTNAppDialogLeft = view.findViewById(R.id.btn_app_dialog_left);
        mBTNAppDialogRight = view.findViewById(R.id.btn_app_dialog_right);
        mVAppDialogContentLine = view.findViewById(R.id.v_app_dialog_content_line);
        mVAppDialogLine = view.findViewById(R.id.v_app_dialog_btn_line);


        // Default close handler; setOnCancelClickListener overwrites it rather than adding to it.
        mIVAppDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AppDialogStyle);
        // Inflated without a parent, so the root takes its size only from the params set below: 80
        // percent of display width, e.g. 864 px on a 1080 px display, and wrapped height.
        mDialog.setContentView(view);
        // 设置窗口是否可以取消，true为可以取消，反之不可以取消
        mDialog.setCancelable(false);
        // The dialog starts non-cancelable by back key and outside touch; the two setters below
        // can change that after builder().
        mDialog.setCanceledOnTouchOutside(false);
        // 重新设置Dialog布局的宽高，对控件平均分布显示
        mLLAppDialogRoot.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }

    /**
     * 设置是否能取消
     *
     * @param cancel
     * @return
     */
    public AppDialog2 setCancelable(boolean cancel) {
        // Like every setter here, this needs builder() to have run, or mDialog is still null.
        mDialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置是否能点击外部区域取消
     *
     * @param cancel
     * @return
     */
    public AppDialog2 setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置左按钮
     *
     * @param text
     * @param listener
     * @return
     */
    public AppDialog2 setLeftButton(String text, final View.OnClickListener listener) {
        // Empty or null text returns without showing or changing the button.
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        // Whichever button setter runs second turns on the divider between the buttons, so call
        // order does not matter.
        if (mBTNAppDialogRight.getVisibility() == View.VISIBLE) {
            // 两个按钮会有分割线
            mVAppDialogLine.setVisibility(View.VISIBLE);
        }
        mVAppDialogContentLine.setVisibility(View.VISIBLE);
        mBTNAppDialogLeft.setVisibility(View.VISIBLE);
        mBTNAppDialogLeft.setText(text);
        mBTNAppDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here, so the dialog stays open after a click unless the listener
                // dismisses it.
                if (listener == null) {
                    return;
                }
                listener.onClick(v);
            }
        });
        return this;
    }

    public AppDialog2 setOnCancelClickListener(View.OnClickListener listener) {
        // Replaces the dismissing listener set in builder(); the icon then closes the dialog only
        // if this listener calls dismiss().
        mIVAppDialogCancel.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右按钮
     *
     * @param text
     * @param listener
     * @return
     */
    public AppDialog2 setRightButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        if (mBTNAppDialogLeft.getVisibility() == View.VISIBLE) {
            // 两个按钮会有分割线
            mVAppDialogLine.setVisibility(View.VISIBLE);

        }
        // Any button shows the divider above the button row.
        mVAppDialogContentLine.setVisibility(View.VISIBLE);
        mBTNAppDialogRight.setVisibility(View.VISIBLE);
        mBTNAppDialogRight.setText(text);
        mBTNAppDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public AppDialog2 setTitle(String title) {
        // An empty or null title hides the title view.
        if (TextUtils.isEmpty(title)) {
            mTVAppDialogTitle.setVisibility(View.GONE);
        } else {
            mTVAppDialogTitle.setVisibility(View.VISIBLE);
            mTVAppDialogTitle.setText(title);
        }
        return this;
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Does nothing if builder() was never called.
        if (mDialog == null) {
            return;
        }
        mDialog.show();
    }

}
