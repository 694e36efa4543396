/*
 * Wraps an Android Dialog with a title, a scrollable message, a close icon and up to two text
 * buttons, configured through chained setters. The constructor only records the default display;
 * builder() inflates the layout, looks up every view and creates the dialog, so it must run before
 * any setter, each of which dereferences those views or the dialog. show() and dismiss() do
 * nothing if builder() was never called. The dialog starts non-cancelable by back key or outside
 * touch, and a button click runs its listener and then dismisses.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

public class AppDialog {

    private Context mContext;
    private Dialog mDialog;
    /**
     * Default display, used only to size the dialog to a fraction of its width.
     */
    private Display mDisplay;
    private LinearLayout mLLAppDialogRoot;
    private AppCompatTextView mTVAppDialogTitle;
    private AppCompatTextView mTVAppDialogContent;
    private AppCompatImageView mIVAppDialogCancel;
    private AppCompatTextView mBTNAppDialogLeft;
    private AppCompatTextView mBTNAppDialogRight;
    /**
     * Divider between the two buttons, and divider above the button row; the button setters make
     * them visible.
     */
    private View mVAppDialogLine, mVAppDialogContentLine;

    public AppDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public AppDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_app_dialog, null);

        // 获取自定义Dialog布局中的控件
        mLLAppDialogRoot = view.findViewById(R.id.ll_app_dialog_root);
        mTVAppDialogTitle = view.findViewById(R.id.tv_app_dialog_title);
        mIVAppDialogCancel = view.findViewById(R.id.iv_app_dialog_cancel);
        mTVAppDialogContent = view.findViewById(R.id.tv_app_dialog_content);
        mTVAppDialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBTNAppDialogLeft = view.findViewById(R.id.btn_app_dialog_left);
        mBTNAppDialogRight = view.findViewById(R.id.btn_app_dialog_right);
        mVAppDialogContentLine = view.findViewById(R.id.v_app_dialog_content_line);
        mVAppDialogLine = view.findViewById(R.id.v_app_dialog_btn_line);


        // The close icon always dismisses; isShowCancel only hides or disables it.
        mIVAppDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AppDialogStyle);
        // The view was inflated without a parent, so its root gets no layout params from XML; the
        // width set below is the only sizing applied.
        mDialog.setContentView(view);
        // 设置窗口是否可以取消，true为可以取消，反之不可以取消
        mDialog.setCancelable(false);
        // Both flags start false; setCancelable and setCanceledOnTouchOutside can turn them back
        // on after builder().
        mDialog.setCanceledOnTouchOutside(false);
        // 重新设置Dialog布局的宽高，对控件平均分布显示
        mLLAppDialogRoot.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        // The root is now 80 percent of the display width with wrapped height, e.g. 864 px wide on
        // a 1080 px display.
        return this;
    }

    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }

    /**
     * 设置显示取消按钮
     *
     * @param isCancel
     * @return
     */
    public AppDialog isShowCancel(boolean isCancel) {
        if (isCancel) {
            mIVAppDialogCancel.setVisibility(View.VISIBLE);
            mIVAppDialogCancel.setEnabled(true);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, and disabling it
            // also blocks clicks.
            mIVAppDialogCancel.setVisibility(View.INVISIBLE);
            mIVAppDialogCancel.setEnabled(false);
        }
        return this;
    }

    /**
     * 设置是否能取消
     *
     * @param cancel
     * @return
     */
    public AppDialog setCancelable(boolean cancel) {
        // Needs builder() first, since mDialog is only created there.
        mDialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置是否能点击外部区域取消
     *
     * @param cancel
     * @return
     */
    public AppDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置内容
     *
     * @param message
     * @return
     */
    public AppDialog setContent(String message) {
        // An empty or null message hides the text view entirely.
        if (TextUtils.isEmpty(message)) {
            mTVAppDialogContent.setVisibility(View.GONE);
        } else {
            mTVAppDialogContent.setVisibility(View.VISIBLE);
            mTVAppDialogContent.setText(message);
        }
        return this;
    }

    /**
     * 设置左按钮
     *
     * @param text
     * @param listener
     * @return
     */
    public AppDialog setLeftButton(String text, final View.OnClickListener listener) {
        // Empty or null text leaves the button untouched, so the call does nothing.
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        // The divider between buttons is turned on by whichever of the two button setters runs
        // second, so their call order does not matter.
        if (mBTNAppDialogRight.getVisibility() == View.VISIBLE) {
            // 两个按钮会有分割线
            mVAppDialogLine.setVisibility(View.VISIBLE);
        }
        // Any button makes the divider above the button row visible.
        mVAppDialogContentLine.setVisibility(View.VISIBLE);
        mBTNAppDialogLeft.setVisibility(View.VISIBLE);
        mBTNAppDialogLeft.setText(text);
        mBTNAppDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The dialog is dismissed after the listener runs, and also when the listener is
                // null.
                mDialog.dismiss();
            }
        });
        return this;
    }

    public AppDialog setMessageGravity(int gravity) {
        mTVAppDialogContent.setGravity(gravity);
        return this;
    }

    /**
     * 设置右按钮
     *
     * @param text
     * @param listener
     * @return
     */
    public AppDialog setRightButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        // Mirrors setLeftButton: the divider appears once both buttons are visible.
        if (mBTNAppDialogLeft.getVisibility() == View.VISIBLE) {
            // 两个按钮会有分割线
            mVAppDialogLine.setVisibility(View.VISIBLE);

        }
        mVAppDialogContentLine.setVisibility(View.VISIBLE);
        mBTNAppDialogRight.setVisibility(View.VISIBLE);
        mBTNAppDialogRight.setText(text);
        mBTNAppDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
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
    public AppDialog setTitle(String title) {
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
        if (mDialog == null) {
            return;
        }
        mDialog.show();
    }

}
