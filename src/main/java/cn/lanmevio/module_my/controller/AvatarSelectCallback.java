/*
 * Receives the image file picked for a new avatar and rejects a missing or oversized file.
 * Otherwise it reads the file into a string through Base64Files.readFileToBase64 and passes that
 * string to the owning activity's presenter for upload.
 */
package cn.lanmevio.module_my.controller;

import android.widget.Toast;

import cn.lanmevio.common.utils.photo.PhotoUtils;
import cn.lanmevio.hhfp.R;

import java.io.File;

import unnamed.Base64Files;
import unnamed.Logger;
import unnamed.ToastUtils;

/**
 * Description: 选择图片回调
 */

public class AvatarSelectCallback implements PhotoUtils.OnResultListener {

    private final UserCenterActivity activity;



    public AvatarSelectCallback(UserCenterActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResult(File file) {
        if (file == null) {
            return;
        }

        // The limit is 5*1024*1024 = 5,242,880 bytes, so a file of exactly that size still
        // uploads.
        if (file.length() > 5*1024*1024) {
            ToastUtils.show(activity,
                    R.drawable.common_toast_warning, "您上传的照片超过5M", Toast.LENGTH_SHORT);
            return;
        }

        Logger.i("选择的图片大小", file.length()+"");

        String encodedFile = Base64Files.readFileToBase64(file.getPath());

        Logger.i("选择的图片字符", encodedFile);

        activity.presenter.uploadAvatar(activity, encodedFile, true);
    }


}
