/*
 * Shows a full-width dialog along the bottom of the screen that hosts a ShareImageView for sharing
 * one bitmap. Each constructor keeps the activity, inflates pop_share_image and wires its cancel
 * button in init, then sets the window's gravity, animation and size in setting. initShare hands
 * the activity, bitmap and listener to the embedded view before calling show(). A null argument
 * leaves the dialog hidden.
 */
package cn.lanmevio.common.view.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.R;

public class ShareImageDialog extends Dialog implements View.OnClickListener {
    /**
     * Used to inflate the layout and passed to the image share view in initShare.
     */
    private FragmentActivity mActivity;
    private ShareImageView mShareImageView;

    public ShareImageDialog(@NonNull FragmentActivity context) {
        super(context);
        this.mActivity = context;
        // init must run first so setting styles a window that already holds the inflated content.
        init();
        setting();
    }

    public ShareImageDialog(@NonNull FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.mActivity = context;
        init();
        setting();
    }

    public ShareImageDialog(@NonNull FragmentActivity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = context;
        init();
        setting();
    }

    private void init() {
        View inflate = View.inflate(mActivity, R.layout.pop_share_image, null);
        // The view is looked up by the same sv_share_layout id used by the text share layout, but
        // here it is cast to ShareImageView.
        mShareImageView = inflate.findViewById(R.id.sv_share_layout);
        inflate.findViewById(R.id.cancel_share).setOnClickListener(this);
        setContentView(inflate);
    }

    private void setting() {
        Window window = getWindow();
        //将属性设置给对话框
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // MATCH_PARENT width and WRAP_CONTENT height with BOTTOM gravity give a bottom sheet as
        // wide as the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A no-op when the layout had no matching view; otherwise the embedded view cancels its own
     * loading state.
     */
    public void cancelLoading() {
        if (mShareImageView == null) {
            return;
        }
        mShareImageView.cancelLoading();
    }

    /**
     * Any null argument returns silently and the dialog is not shown.
     */
    public void initShare(Bitmap imgBitmap, IShareListener iShareListener) {
        if (mActivity == null) {
            return;
        }
        if (imgBitmap == null) {
            return;
        }
        if (iShareListener == null) {
            return;
        }
        mShareImageView.initShare(mActivity, imgBitmap, iShareListener);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_share) {
            // dismiss() closes the dialog without calling an OnCancelListener, unlike the text
            // share dialog, which uses cancel().
            dismiss();
        }
    }
}
