/*
 * Shows a dialog anchored to the bottom of the screen that offers to call one phone number, with a
 * cancel row. builder() inflates the layout, wires a dial row that passes the context and current
 * number to AppUtils.toDial and a cancel row that dismisses, then creates the Dialog and pins its
 * window to the bottom at full width with an animation style. builder() must run before
 * setDialNum, the other setters and show(), because it creates the views and the Dialog they use.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.R;
import cn.lanmevio.common.utils.AppUtils;

/**
 * @描述 拨打电话的弹窗
 */
public class DialDialog {

    private LinearLayoutCompat mLLAppDialogRoot;
    private LinearLayoutCompat ll_dial_content;
    private LinearLayoutCompat ll_dial_cancel;
    private AppCompatTextView tv_app_dialog_content;

    private Context mContext;
    private Dialog mDialog;
    private Display mDisplay;

    /**
     * Number handed to AppUtils.toDial; it keeps this initial value until setDialNum replaces it.
     */
    private String dialNum = "400-000-0000";

    public DialDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public DialDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dial_dialog, null);
        // 获取自定义Dialog布局中的控件
        mLLAppDialogRoot = view.findViewById(R.id.ll_app_dialog_root);
        ll_dial_content = view.findViewById(R.id.ll_dial_content);
        ll_dial_cancel = view.findViewById(R.id.ll_dial_cancel);
        tv_app_dialog_content = view.findViewById(R.id.tv_app_dialog_content);

        //拨打电话
        ll_dial_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialNum is read at click time, so a setDialNum call made after builder() still
                // takes effect; this handler does not dismiss the dialog.
                AppUtils.toDial(mContext, dialNum);
            }
        });

        ll_dial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AppDialogStyle);
        mDialog.setContentView(view);
        // The back key closes this dialog, but touches outside it do not.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);

        //设置显示动画
        mDialog.getWindow().getAttributes().windowAnimations = R.style.bottom_dialog_animStyle;
        // The window attributes are edited and then written back with setAttributes so the window
        // applies the bottom gravity, full width and the animation set just above.
        WindowManager.LayoutParams wl = mDialog.getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(wl);

        return this;
    }

    public void dismiss() {
        if (mDialog == null) return;
        mDialog.dismiss();
    }

    public DialDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public DialDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public DialDialog setDialNum(String num) {
        this.dialNum = num;
        // Only the label gets the prefix: setDialNum("123") shows "呼叫  123" while dialNum stays
        // "123" for dialing.
        tv_app_dialog_content.setText("呼叫  "+num);
        return this;
    }

    public void show() {
        // Does nothing until builder() has created the dialog.
        if (mDialog == null) return;
        mDialog.show();
    }
}
