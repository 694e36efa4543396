/*
 * Builds and shows a centered alert with a title, two message areas, an optional close icon and up
 * to two action buttons. The constructor only stores the context and default display. builder()
 * must run next, because it inflates the layout, finds the views and creates the Dialog that the
 * setters and show() use. Setters return this so they chain, e.g. new
 * AppHomeTipsDialog(ctx).builder().setTitle(t).setLeftButton(a, l).setRightButton(b, r).show(). By
 * default neither the back key nor an outside touch closes the dialog, so it closes through the
 * close icon, a button, or dismiss().
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

/**
 * @描述 系统弹窗
 */
public class AppHomeTipsDialog {

    /**
     * Root container of the inflated layout; builder() replaces its layout params to fix its
     * width.
     */
    private FrameLayout mLLAppDialogRoot;
    private AppCompatTextView mTVAppDialogTitle;
    private AppCompatTextView mTVAppDialogContent;
    /**
     * Second message area, shown or hidden by setContent2 independently of the first.
     */
    private AppCompatTextView mTVAppDialogContent2;
    private AppCompatTextView mBTNAppDialogLeft;
    private AppCompatTextView mBTNAppDialogRight;
    private AppCompatImageView mIVAppDialogCancel;
    private View mVAppDialogContentLine;
    /**
     * Divider between the two buttons, made visible only when the second of the two buttons is set
     * while the other is visible.
     */
    private View mVAppDialogLine;

    private Context mContext;
    private Dialog mDialog;
    /**
     * Default display, read once in the constructor and used only to size the root width.
     */
    private Display mDisplay;

    public AppHomeTipsDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public AppHomeTipsDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_app_home_tips_dialog, null);
        // 获取自定义Dialog布局中的控件
        mLLAppDialogRoot = view.findViewById(R.id.ll_app_dialog_root);
        mTVAppDialogTitle = view.findViewById(R.id.tv_app_dialog_title);
        mIVAppDialogCancel = view.findViewById(R.id.iv_app_dialog_cancel);
        mTVAppDialogContent = view.findViewById(R.id.tv_app_dialog_content);
        mTVAppDialogContent2 = view.findViewById(R.id.tv_app_dialog_content2);
        // Lets the first message scroll inside its own bounds when its text is taller than the
        // view.
        mTVAppDialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBTNAppDialogLeft = view.findViewById(R.id.btn_app_dialog_left);
        mBTNAppDialogRight = view.findViewById(R.id.btn_app_dialog_right);
        mVAppDialogContentLine = view.findViewById(R.id.v_app_dialog_content_line);
        mVAppDialogLine = view.findViewById(R.id.v_app_dialog_btn_line);

        // 取消键点击事件
        mIVAppDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AppDialogStyle);
        mDialog.setContentView(view);
        // Both start false, so the back key and outside touches are ignored until setCancelable or
        // setCanceledOnTouchOutside change them.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // 调整dialog背景大小
        mLLAppDialogRoot.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        // The root is now 80% of the display width in pixels, truncated, with wrapped height: a
        // 1080 px display gives (int)(1080 * 0.8) = 864 px.
        return this;
    }

    public void dismiss() {
        // Does nothing before builder() has created the dialog.
        if (mDialog == null) return;
        mDialog.dismiss();
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, and disabling it stops the
     * hidden icon from taking clicks.
     */
    public AppHomeTipsDialog isShowCancel(boolean isShow) {
        if (isShow) {
            mIVAppDialogCancel.setVisibility(View.VISIBLE);
            mIVAppDialogCancel.setEnabled(true);
        } else {
            mIVAppDialogCancel.setVisibility(View.INVISIBLE);
            mIVAppDialogCancel.setEnabled(false);
        }

        return this;
    }

    /**
     * Needs builder() to have run, since mDialog is created there.
     */
    public AppHomeTipsDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);

        return this;
    }

    public AppHomeTipsDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);

        return this;
    }

    public AppHomeTipsDialog setContent(String msg) {
        // TextUtils.isEmpty treats null and "" alike and hides the view; non-empty text makes it
        // visible again, so a reused dialog can switch between showing and hiding it.
        if (TextUtils.isEmpty(msg)) {
            mTVAppDialogContent.setVisibility(View.GONE);
        } else {
            mTVAppDialogContent.setVisibility(View.VISIBLE);
            mTVAppDialogContent.setText(msg);
        }

        return this;
    }

    public AppHomeTipsDialog setContent2(String msg) {
        if (TextUtils.isEmpty(msg)) {
            mTVAppDialogContent2.setVisibility(View.GONE);
        } else {
            mTVAppDialogContent2.setVisibility(View.VISIBLE);
            mTVAppDialogContent2.setText(msg);
        }

        return this;
    }

    public AppHomeTipsDialog setLeftButton(String text, final View.OnClickListener listener) {
        // With empty text the button keeps its layout visibility and gets no listener.
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        // Because each button checks the other, the divider appears once both are set in either
        // order: calling setLeftButton then setRightButton, the right call finds the left visible
        // and shows the divider.
        if (mBTNAppDialogRight.getVisibility() == View.VISIBLE) {
            mVAppDialogLine.setVisibility(View.VISIBLE);
        }

        mBTNAppDialogLeft.setVisibility(View.VISIBLE);
        mBTNAppDialogLeft.setText(text);

        mBTNAppDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dialog is dismissed, so it must be
                // non-null and sees the dialog still open.
                listener.onClick(v);
                mDialog.dismiss();
            }
        });

        return this;
    }

    /**
     * The value goes to setGravity of the first message only; the second message keeps its layout
     * gravity.
     */
    public AppHomeTipsDialog setMessageGravity(int sum) {
        mTVAppDialogContent.setGravity(sum);

        return this;
    }

    public AppHomeTipsDialog setRightButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        // Same divider rule as setLeftButton, checked against the left button.
        if (mBTNAppDialogLeft.getVisibility() == View.VISIBLE) {
            mVAppDialogLine.setVisibility(View.VISIBLE);
        }

        mBTNAppDialogRight.setVisibility(View.VISIBLE);
        mBTNAppDialogRight.setText(text);

        mBTNAppDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caller's listener first, then the dismiss, as in setLeftButton.
                listener.onClick(v);
                mDialog.dismiss();
            }
        });

        return this;
    }

    public AppHomeTipsDialog setTitle(String msg) {
        if (TextUtils.isEmpty(msg)) {
            mTVAppDialogTitle.setVisibility(View.GONE);
        } else {
            mTVAppDialogTitle.setVisibility(View.VISIBLE);
            mTVAppDialogTitle.setText(msg);
        }

        return this;
    }

    public void show() {
        // Does nothing if builder() has not run.
        if (mDialog == null) return;
        mDialog.show();
    }
}
