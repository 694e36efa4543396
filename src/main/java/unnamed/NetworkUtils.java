/*
 * Static helpers for network state, WebView cookies, the system settings page, the app market page
 * and link text, several of them aliases over AppUtils methods. isConnected reads the active
 * network from ConnectivityManager. The dial and version methods each just forward to toDial or
 * getVersionName.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.CookieManager;

import cn.lanmevio.common.utils.AppUtils;

import com.dalnonor.http.utils.IHttpUrl;

/**
 * 网络状态，以及AppUtils（拨号、复制、版本）under the names its callers use.
 */
public class NetworkUtils extends AppUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager counts as having no network instead of throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, info is null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Gives the same result as isConnected under another name.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static void callPhone(Context context, String phone) {
        toDial(context, phone);
    }

    public static void dial(Context context, String phone) {
        toDial(context, phone);
    }

    public static void dialPhone(Context context, String phone) {
        toDial(context, phone);
    }

    /**
     * 版本名，用在WebView的UserAgent（"hhfp/版本名"）和设置页
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersionTag(Context context) {
        return getVersionName(context);
    }

    public static String getHhfp(Context context) {
        return getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        return getVersionName(context);
    }

    /**
     * 检查新版本的接口地址，the one UpdateAppUtil posts the check to
     */
    public static String getUpdateUrl(Context context) {
        // context is not read. The url is IHttpUrl.BASE_URL with base/version appended.
        return IHttpUrl.BASE_URL + "base/version";
    }

    /**
     * 退出登录后清除网页的登录状态（Cookie）
     */
    public static void reset(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies with a null callback runs without reporting back. flush then writes the
        // cookie store out so the removal persists.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static void clearCache(Context context) {
        reset(context);
    }

    /**
     * 打开本应用的系统设置页（权限设置）
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开应用市场的本应用页面去评分
     */
    public static void openAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * http(s) 网址
     */
    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && text.trim().matches("(?i)^https?://\\S+$");
    }

    /**
     * 获客链接加上来源应用的参数，如 "https://a.example/x" + "WORK" -> "https://a.example/x?customer_channel=WORK"
     */
    public static String buildLink(String link, String appName) {
        // Any '?' already in link switches the separator to '&'. appName is URL-encoded, so a
        // space in it becomes %20.
        return link + (link.contains("?") ? "&" : "?") + "customer_channel=" + Uri.encode(appName);
    }
}
