package cn.lanmevio.common.view.share;

import android.graphics.Bitmap;

/**
 * 分享结果回调
 */
public interface IShareListener {

    void onShareStart();

    void onShareSuccess();

    void onShareError(String error);

    void onShareCancel();

    /**
     * The picture share panels hand their bitmap here when the user taps save; others never call it.
     */
    default void onPictureBackups(Bitmap bitmap) {
    }
}
