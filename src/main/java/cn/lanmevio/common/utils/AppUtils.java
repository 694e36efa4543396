/*
 * Small static helpers that the screens call directly: opening the dialer, copying text, and
 * reading device and package details. Each method stands alone and keeps no state. getVersionCode
 * and getVersionName both read through getPackageInfo and fall back to 0 or "" when it gives null.
 */
package cn.lanmevio.common.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * App公共方法：拨号、复制、版本和设备信息
 */
public class AppUtils {

    /**
     * 打开拨号界面。A number like "400-000-0000,1001" keeps its extension after the comma, which the
     * dialer sends once the call connects.
     */
    public static void toDial(Context context, String phone) {
        // An empty or null number returns at once, so the dialer never opens with a bare "tel:".
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is needed when context is not an Activity, such as the application context.
        // Without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copy(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || content == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备品牌和型号，如 "HUAWEI P40"
     */
    public static String getDevice() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // The flags value 0 asks for the basic package fields only. NameNotFoundException
            // turns into null, which both version getters handle.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本号，取不到时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名，取不到时为""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
