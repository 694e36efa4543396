/*
 * Shows a full-width dialog along the bottom of the screen that hosts a ShareView for sharing
 * content. Each constructor keeps the activity, inflates the layout and wires the cancel button in
 * init, then styles the window in setting. initShare passes the activity, content and listener to
 * the embedded view and only then shows the dialog. If any argument is null, nothing is shown.
 */
package cn.lanmevio.common.view.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.R;
import cn.lanmevio.common.view.share.model.ShareContentBean;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Used to inflate the layout in init and passed on to the share view in initShare.
     */
    private FragmentActivity mActivity;
    private ShareView mShareLayout;

    public ShareDialog(@NonNull FragmentActivity context) {
        super(context);
        this.mActivity = context;
        // init runs before setting, so the content view is in place before the window's gravity,
        // animation and size are applied.
        init();
        setting();
    }

    public ShareDialog(@NonNull FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.mActivity = context;
        init();
        setting();
    }

    public ShareDialog(@NonNull FragmentActivity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = context;
        init();
        setting();
    }

    private void init() {
        // Inflating with a null parent drops the root layout params from the XML, so the window
        // size set in setting decides the dialog's size.
        View inflate = View.inflate(mActivity, R.layout.pop_share, null);
        mShareLayout = inflate.findViewById(R.id.sv_share_layout);
        inflate.findViewById(R.id.cancel_share).setOnClickListener(this);
        setContentView(inflate);
    }

    private void setting() {
        Window window = getWindow();
        //将属性设置给对话框
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width with height wrapped to content, combined with BOTTOM gravity, makes the
        // dialog a sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing if the layout had no view with the sv_share_layout id.
     */
    public void cancelLoading() {
        if (mShareLayout == null) {
            return;
        }
        mShareLayout.release();
    }

    /**
     * Returns without showing anything if any argument is null, and the caller is not told.
     */
    public void initShare(ShareContentBean shareBean, IShareListener iShareListener) {
        if (mActivity == null) {
            return;
        }
        if (shareBean == null) {
            return;
        }
        if (iShareListener == null) {
            return;
        }
        mShareLayout.setup(mActivity, shareBean, iShareListener);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_share) {
            // cancel() rather than dismiss() invokes any OnCancelListener given to the third
            // constructor before the dialog closes.
            cancel();
        }
    }

}
