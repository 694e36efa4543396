/*
 * Shows a bottom sheet with camera, album and cancel entries and forwards the first two choices to
 * an OnPhotoMenuListener. The constructor inflates the content first and then sizes the window.
 * The listener must be set through setOnOkListener before the user taps camera or album, since
 * onClick calls it without a null check.
 */
package cn.lanmevio.common.utils.photo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import androidx.annotation.NonNull;

import cn.lanmevio.common.R;

public class PhotoMenuDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnPhotoMenuListener mOnPhotoMenuListener;

    public PhotoMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
        init();
        setting();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_photo_bottom_menu, null);
        TextView tvCamera = view.findViewById(R.id.tv_photo_menu_camera);
        TextView tvAlbum = view.findViewById(R.id.tv_photo_menu_album);
        TextView tvCancel = view.findViewById(R.id.tv_photo_menu_cancel);
        tvCamera.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * Runs after setContentView in init. The window is pinned to the bottom edge, spans the full
     * width and is only as tall as its content.
     */
    private void setting() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Camera and album notify the listener before dismissing; cancel only dismisses, so the
        // listener hears nothing.
        if (id == R.id.tv_photo_menu_camera) {
            mOnPhotoMenuListener.onClickCamera();
            dismiss();

        } else if (id == R.id.tv_photo_menu_album) {
            mOnPhotoMenuListener.onClickAlbum();
            dismiss();

        } else if (id == R.id.tv_photo_menu_cancel) {
            dismiss();
        }
    }

    public interface OnPhotoMenuListener {
        void onClickCamera();

        void onClickAlbum();
    }

    public void setOnOkListener(OnPhotoMenuListener onPhotoMenuListener) {
        mOnPhotoMenuListener = onPhotoMenuListener;
    }
}
