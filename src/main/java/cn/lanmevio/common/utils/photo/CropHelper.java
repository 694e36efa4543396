/*
 * Builds the intents for taking a photo, picking one from the gallery, and cropping, and sends
 * each activity result to a CropHandler. A camera result is cropped next, on the same uri. Gallery
 * and crop results end in onPhotoCropped. The request codes tell the steps apart, so callers must
 * start each intent with the matching code.
 */
package cn.lanmevio.common.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * 拍照、相册取图并裁剪的 Intent, 以及结果的分发
 * 请求码: 127 裁剪, 128 拍照, 129 相册
 */
public class CropHelper {

    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;
    public static final int REQUEST_GALLERY = 129;

    /**
     * 相机把照片写到 uri
     */
    public static Intent buildCaptureIntent(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera or crop app write to a FileProvider uri it could not
        // otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 从相册选一张并裁剪, 结果写到 params.uri
     */
    public static Intent buildCropFromGalleryIntent(CropParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return putCropExtras(intent, params);
    }

    /**
     * 裁剪 params.uri 上的照片, 结果写回原处
     */
    public static Intent buildCropFromUriIntent(CropParams params) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(params.uri, "image/*");
        return putCropExtras(intent, params);
    }

    /**
     * These extras ask for a square 1:1 crop. return-data false makes the result go to
     * EXTRA_OUTPUT instead of coming back as a bitmap inside the result intent.
     */
    private static Intent putCropExtras(Intent intent, CropParams params) {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 拍照结果先去裁剪(由 handler 的 target 启动, 结果仍回到它); 相册和裁剪结果交给 onPhotoCropped
     */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null) return;

        // Cancel is checked before OK, so backing out never reports a failure. Any other code
        // becomes onCropFailed, e.g. "resultCode 5".
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCropCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCropFailed("resultCode " + resultCode);
            return;
        }

        CropParams params = handler.getCropParams();
        // The camera wrote to params.uri, so the crop intent edits that same uri. Its result comes
        // back later with REQUEST_CROP and reaches onPhotoCropped.
        if (requestCode == REQUEST_CAMERA) {
            Intent intent = buildCropFromUriIntent(params);
            Object target = handler.getTargetContext();
            // Only an androidx Fragment or an Activity can start the crop; any other target leaves
            // the photo uncropped and the handler is not called.
            if (target instanceof Fragment) {
                ((Fragment) target).startActivityForResult(intent, REQUEST_CROP);
            } else if (target instanceof Activity) {
                ((Activity) target).startActivityForResult(intent, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_CROP) {
            // Any other request code is ignored.
            handler.onPhotoCropped(params.uri);
        }
    }
}
