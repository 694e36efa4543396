/*
 * Wraps RxPermissions so that a request containing any permission not yet granted first shows a
 * dialog explaining why the permission is needed, then hands the request to the parent class. One
 * dialog instance is created on first need and kept in a field across calls. Its text comes from
 * the first camera, storage or location permission in argument order. The dialog closes when every
 * permission is already granted, when the parent reports a grant, or 100 ms after a denial if the
 * hosting activity is not finishing.
 */
package cn.lanmevio.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.view.PermissionDescriptionDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MyRxPermissions extends RxPermissions {

    /**
     * Context the dialog is built with; the Fragment constructor stores the fragment's current
     * activity, and the denial path casts this value to Activity.
     */
    Context mContext;

    public MyRxPermissions(@NonNull FragmentActivity activity) {
        super(activity);
        mContext = activity;
    }

    public MyRxPermissions(@NonNull Fragment fragment) {
        super(fragment);
        mContext = fragment.getActivity();
    }


    /**
     * Created on the first request that finds an ungranted permission, then reused by every later
     * call.
     */
    PermissionDescriptionDialog permissionDescriptionDialog;
    PermissionDescriptionDialog cameraPermissionDescriptionDialog;


    @Override
    public Observable<Boolean> request(final String... permissions) {
        //如果有权限未授予，这里弹出权限说明
        boolean isAllowed = true;
        // isAllowed stays true only while every permission so far is granted; after the first miss
        // the && keeps it false, so {CAMERA granted, STORAGE not} ends false.
        for (String permission : permissions) {
            if (isAllowed && isGranted(permission)) {
                isAllowed = true;
            } else {
                isAllowed = false;
            }
        }

        if (!isAllowed) {
            if (permissionDescriptionDialog == null) {
                permissionDescriptionDialog = new PermissionDescriptionDialog(mContext);
            }
            permissionDescriptionDialog.show();

            // The first permission that matches a known group sets the text and ends the scan, so
            // for {ACCESS_FINE_LOCATION, CAMERA} the location text wins; if nothing matches, the
            // dialog text is left unchanged.
            out:
            for (String permission : permissions) {

                //提示说明信息
                if (Manifest.permission.CAMERA.equals(permission)) {
                    permissionDescriptionDialog.updateView("相机和存储权限使用说明", "我们需要您的相机和存储权限，将用于相机拍照和相册选图来设置头像、保存图片到本地。");
                    break out;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    permissionDescriptionDialog.updateView("存储权限使用说明", "我们需要您的存储权限，将用于选择图片设置头像、保存图片到相册、下载更新APP文件到本地、节省流量缓存一些图片。");
                    break out;
                } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) || Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    permissionDescriptionDialog.updateView("定位权限使用说明", "我们访问您的位置权限以定位您所在城市或当前位置，将用于向您提供您所在城市或距您最近的小区信息、房源信息。");
                    break out;
                }
            }
        } else {
            // Everything is already granted, so any dialog left open by an earlier call is closed
            // and no dialog is shown.
            if (permissionDescriptionDialog != null && permissionDescriptionDialog.isShowing()) {
                permissionDescriptionDialog.dismiss();
            }
        }


        //父类方法调用
        Observable<Boolean> b = super.request(permissions);
        // This subscription only closes the dialog; the caller receives the same observable b and
        // subscribes to it separately.
        b.subscribe((Consumer<Boolean>) aBoolean -> {
            if (aBoolean) {
                Log.i("权限问题2", aBoolean.toString());
                if (permissionDescriptionDialog != null && permissionDescriptionDialog.isShowing()) {
                    permissionDescriptionDialog.dismiss();
                }


            } else {
                // On a denial the dismiss waits 100 ms and is skipped entirely when the activity
                // is already finishing.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!((Activity) mContext).isFinishing()) {
                            if (permissionDescriptionDialog != null && permissionDescriptionDialog.isShowing()) {
                                permissionDescriptionDialog.dismiss();
                            }
                        }
                    }
                }, 100);
            }
        });

        //返回
        return b;
    }


}
