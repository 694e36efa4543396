/*
 * Static helpers for the update apk. They give the download folder, the file name for each
 * version, whether the file is complete, an install Intent, and one ignored version code kept in
 * preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dalnonor.update.bean.UpdateAppBean;

import java.io.File;

/**
 * 更新apk：下载位置、是否已下载、安装、忽略的版本
 */
public class UpdateUtils {

    public static final String KEY_IGNORE_VERSION = "update_ignore_version";
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * 下载目录：应用的外部缓存下的 update（没有外部存储时用内部缓存）
     */
    public static File getDownloadDir(Context context) {
        // The external cache can be unavailable, for example without external storage, so the
        // internal cache is the fallback. The update folder is only named here, not created.
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(cache, "update");
    }

    public static String getApkName(UpdateAppBean bean) {
        // Version code 120 gives update_120.apk, placed under the bean's target path, which
        // UpdateManager.showDialog sets.
        return "update_" + bean.getVCode() + ".apk";
    }

    public static File getApkFile(UpdateAppBean bean) {
        return new File(bean.getTargetPath(), getApkName(bean));
    }

    /**
     * 下载完成的apk才在这个名字下（下载中的是 .tmp）
     */
    public static boolean isApkDownloaded(UpdateAppBean bean) {
        File file = getApkFile(bean);
        // A missing file, a folder or an empty file all count as not downloaded.
        return file.isFile() && file.length() > 0;
    }

    public static void installApk(Fragment fragment, File file) {
        fragment.startActivity(installIntent(fragment.requireContext(), file));
    }

    public static void installApkFromActivity(Activity activity, File file) {
        activity.startActivity(installIntent(activity, file));
    }

    /**
     * 安装apk的Intent，文件经 UpdateFileProvider（包名 + ".update.provider"）交给安装程序
     */
    public static Intent installIntent(Context context, File file) {
        // The authority must match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // The read grant lets the installer open the content Uri. NEW_TASK allows the start from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 忽略此版本：这个版本号的可选更新不再提示
     */
    public static void ignoreVersion(Context context, int versionCode) {
        // Only one version is stored. Ignoring 121 replaces an ignored 120, so version 120 is
        // offered again.
        PreferenceUtils.putInt(context, KEY_IGNORE_VERSION, versionCode);
    }

    public static boolean isIgnored(Context context, int versionCode) {
        return PreferenceUtils.getInt(context, KEY_IGNORE_VERSION) == versionCode;
    }
}
