package cn.lanmevio.common.utils.photo;

import android.net.Uri;

/**
 * 拍照/相册裁剪结果的回调, CropHelper.handleResult 调用
 */
public interface CropHandler {

    void onPhotoCropped(Uri uri);

    void onCropCancel();

    void onCropFailed(String message);

    CropParams getCropParams();

    /**
     * 启动下一步(裁剪)的 Activity 或 Fragment, 结果回到它那里
     */
    Object getTargetContext();
}
