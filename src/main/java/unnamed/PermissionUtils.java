/*
 * Helpers for Android runtime permissions. They classify the state of one permission, check
 * several at once, decide whether a media permission result counts as granted (partial photo
 * access included), and open the app's system settings page.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 描述：权限判断工具类
 */
public class PermissionUtils {
    /**
     * Permission was denied and the user must grant it manually
     * 权限被禁止后，必须手动授权
     */
    public static final int STATUS_DENIED_FOREVER = 0;

    /**
     * Permission is already granted
     * 权限已经被授权
     */
    public static final int STATUS_GRANTED = 1;

    /**
     * Permission denied, but rationale is available
     * 权限被禁止
     */
    public static final int STATUS_RATIONALE = 2;

    /**
     * Returned when the permission is not granted, needs no rationale and is not permanently
     * denied.
     */
    public static final int STATUS_REQUEST = 3;

    public static final String MANAGE_ALL_FILES_ACCESS_ACTION = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION";

    /**
     * 判断权限当前的状态
     *
     * @param permission 权限名称
     * @return 权限状态
     */
    public static int getPermissionStatus(Activity activity, String permission) {
        boolean isGranted = ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
        // Checked in this order: rationale, granted, permanently denied. A permanently denied
        // permission yields STATUS_DENIED_FOREVER, and any other case yields STATUS_REQUEST.
        if (RationaleChecker.shouldShowRationale(activity, permission)) {//被禁止了
            return STATUS_RATIONALE;
        } else if (isGranted) {//被授权了
            return STATUS_GRANTED;
        } else if (PermissionStateChecker.isPermanentlyDenied(activity, permission)) {
            return STATUS_DENIED_FOREVER;
        } else {//其他意外情况
            return STATUS_REQUEST;
        }
    }

    /**
     * Opens this app's details page in system settings; the result comes back to the fragment's
     * onActivityResult with requestCode. Any exception, such as from a detached fragment or from
     * no activity handling the intent, is printed and ignored.
     */
    public static void openAppSettings(Fragment fragment, int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
            intent.setData(uri);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查当前进程所需的权限是否已经被授予，如果已经被授予则返回true，否则返回FALSE
     *
     * @param context     上下文
     * @param permissions 权限数组
     * @return 如何有一个未被授权则返回FALSE，反之返回TRUE
     */
    public static boolean hasPermissions(@NonNull Context context,
                                         @Size(min = 1) @NonNull String... permissions) {
        // Before Android 6.0 (M), permissions are granted at install time, so nothing needs
        // checking. An empty permissions array also yields true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多媒体权限是否部分或者全部通过
     */
    public static boolean isMediaGrantedOrPartial(Context context, String[] permissions, int[] grantResults) {
        // The first denied entry decides the result, because the loop stops there. Example with
        // target SDK 34 and user-selected visual access granted: [READ_MEDIA_IMAGES granted,
        // READ_MEDIA_VIDEO denied] gives true, and without that partial access it gives false. An
        // empty grantResults gives false.
        boolean permission = false;
        // This compares the app's target SDK with 34, not the device's Android version.
        boolean isUpside14 = context.getApplicationInfo().targetSdkVersion >= 34;//14
        boolean partialMediaPermissionGranted = isUpside14
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED;
        if (grantResults.length > 0) {
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    permission = true;
                } else {
                    // permissions[index] must line up with grantResults[index], as in an
                    // onRequestPermissionsResult callback.
                    if (isUpside14 && partialMediaPermissionGranted && (permissions[index].equals(Manifest.permission.READ_MEDIA_IMAGES)
                            || permissions[index].equals(Manifest.permission.READ_MEDIA_VIDEO))) {
                        permission = true;
                    } else {
                        permission = false;
                    }
                    break;
                }
            }
        }
        return permission;
    }
}
