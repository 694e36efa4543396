package cn.lanmevio.common.utils.photo;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照/相册裁剪的参数: 照片写入的文件, 交给相机和裁剪的 uri, 读回文件用的 src
 */
public class CropParams {

    /**
     * 相机和裁剪写入的地址, 经 image.provider 共享给别的应用
     */
    public Uri uri;

    /**
     * 同一文件的 file 地址, 取回结果时读它
     */
    public Uri src;

    public CropParams(Context context) {
        File dir = new File(context.getCacheDir(), "crop");
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        src = Uri.fromFile(file);
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".image.provider", file);
    }
}
