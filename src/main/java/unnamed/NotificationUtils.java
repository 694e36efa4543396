/*
 * Checks whether the app may post notifications, and opens a settings screen where the user can
 * turn them on. The app-wide check consults the runtime permission on API 33+. It then asks
 * NotificationManagerCompat on API 26+, or calls AppOpsManager through reflection on older
 * releases. The per-channel check reads the channel's importance and falls back to the app-wide
 * check below API 26. Opening settings tries a chain of intents, each tested with canResolveIntent
 * before use: app notification settings, then app details, then a manufacturer-specific screen
 * picked from Build.MANUFACTURER. All methods are static and keep no state.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;
import java.util.List;

public class NotificationUtils {

    public static final String TAG = "NotificationUtils";

    /**
     * 判断应用通知权限是否开启
     *
     * @param context 上下文
     * @return true：通知已开启 false：通知已关闭
     */
    public static boolean areNotificationsEnabled(@NonNull Context context) {
        // On API 33+ a missing POST_NOTIFICATIONS grant returns false before the notification
        // manager is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            return isLegacyNotificationEnabled(context);
        }
    }

    public static boolean isLegacyNotificationEnabled(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // A missing service returns false, while any exception below returns true, so the two
            // failure paths give opposite answers.
            if (appOps == null) return false;

            Class<?> appOpsClass = appOps.getClass();
            // Reflection reaches checkOpNoThrow(op, uid, packageName) on the AppOpsManager
            // instance; a missing method, failed access or failed cast all land in the catch
            // block.
            Method method = appOpsClass.getDeclaredMethod(
                    "checkOpNoThrow",
                    int.class,
                    int.class,
                    String.class
            );
            method.setAccessible(true);

            int uid = context.getApplicationInfo().uid;
            String pkg = context.getPackageName();

            int result = (Integer) method.invoke(appOps,
                    11, // OP_POST_NOTIFICATION
                    uid,
                    pkg);

            // Only MODE_ALLOWED counts as enabled; any other mode returns false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(TAG, "Legacy notification check failed", e);
            return true; // 默认保守返回true
        }
    }

    /**
     * 判断指定渠道是否已开启（Android O及以上）
     *
     * @param context   上下文
     * @param channelId 渠道ID
     * @return true：渠道已开启 false：渠道已关闭
     */
    public static boolean isChannelEnabled(
            @NonNull Context context,
            @NonNull String channelId
    ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager == null) return false;

            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // A channel that does not exist returns false and logs a warning naming the requested
            // id.
            if (channel == null) {
                Log.w(TAG, "NotificationChannel not found: " + channelId);
                return false;
            }

            // Only IMPORTANCE_NONE counts as disabled, so any other importance level returns true.
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            // 低于 Android 8.0，使用应用级别开关
            return areNotificationsEnabled(context);
        }
    }


    /**
     * 引导用户开启应用通知权限
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(@NonNull Context context) {
        Intent intent;
        // Both branches use the same action but pass the package differently: EXTRA_APP_PACKAGE on
        // API 26+, and the app_package and app_uid extras below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // Each fallback runs only when the intent before it resolves to no activity.
        if (!canResolveIntent(context, intent)) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        if (!canResolveIntent(context, intent)) { // 若仍然不可用
            intent = buildOemPermissionIntent(context);
        }

        // buildOemPermissionIntent may return null, so the null check comes before the last
        // resolve check. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen, and
        // a launch failure is logged rather than thrown.
        if (intent != null && canResolveIntent(context, intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "Failed to start notification settings", e);
            }
        } else {
            Log.e(TAG, "No valid intent found for notification settings");
        }
    }

    /**
     * 构造厂商定制的权限Activity意图
     */
    public static Intent buildOemPermissionIntent(Context context) {
        // One Intent object is reused. Build.MANUFACTURER has a single value and the vendor checks
        // test distinct names, so at most one vendor block runs. Inside a block, later attempts
        // keep the earlier action and extras. For example, the second Xiaomi attempt changes only
        // the component.
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (isXiaomi()) { // 小米
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
            );
            intent.putExtra("extra_pkgname", packageName);
            if (canResolveIntent(context, intent)) {
                return intent;
            }
            intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            );
            if (canResolveIntent(context, intent)) {
                return intent;
            }
        }

        if (isHuawei()) { // 华为
            intent.setAction("com.huawei.permissionmanager.ui.MainActivity");
            if (canResolveIntent(context, intent)) {
                return intent;
            }
        }

        if (isOppo()) { // OPPO
            intent.setAction("com.coloros.safecenter.permission.PermissionsManager");
            if (canResolveIntent(context, intent)) {
                return intent;
            }
            intent.setAction("com.coloros.safecenter.appnotification.AppNotificationManager");
            if (canResolveIntent(context, intent)) {
                return intent;
            }
        }

        if (isVivo()) { // vivo
            intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BrowserStartPageActivity"
            );
            intent.putExtra("packagename", packageName);
            if (canResolveIntent(context, intent)) {
                return intent;
            }
        }

        if (isMeizu()) { // 魅族
            intent.setAction("com.meizu.safe.security.SHARE_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
            if (canResolveIntent(context, intent)) {
                return intent;
            }
        }

        return null; // 无匹配的厂商Activity
    }

    /**
     * 验证意图有效性
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        // Null returns false; otherwise true when the package manager lists at least one matching
        // activity.
        if (intent == null) return false;
        List<ResolveInfo> list = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        return list.size() > 0;
    }

    // 厂商检测方法
    public static boolean isXiaomi() {
        // Matching ignores case, so XIAOMI or xiaomi also match.
        return "Xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return "Huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        String manufacturer = android.os.Build.MANUFACTURER;
        // Devices reporting OnePlus take the same path as OPPO.
        return "OPPO".equalsIgnoreCase(manufacturer) || "OnePlus".equalsIgnoreCase(manufacturer);
    }

    public static boolean isVivo() {
        return "Vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }


}
