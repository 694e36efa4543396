package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.app.AppOpsManagerCompat;

import static android.app.AppOpsManager.MODE_ALLOWED;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>检查是否授予 app 特定权限（包括 AppOps 权限）的帮助类。
 * 如果返回 {@link #granted}，则确保授予权限。如果返回 {@link #denied}，您就无法读取受保护的数据。</p>
 */
public final class PermissionChecker {
    public static final int granted = PackageManager.PERMISSION_GRANTED;
    public static final int denied = PackageManager.PERMISSION_DENIED;
    /**
     * Distinct from granted and denied, so callers can tell an app-op refusal apart from a
     * permission refusal.
     */
    public static final int deniedAppOp = -2;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Retention(RetentionPolicy.SOURCE)
    public @interface RestrictScope {
    }

    /**
     * 确定当前 Binder 调用方是否具有指定权限，调用方的包名作为参数提供。
     * 调用方就是本进程时直接返回 {@link #denied}。
     *
     * @param context 用于访问包管理器的 Context
     * @return {@link #granted}（如果其拥有指定权限），或 {@link #denied}（如果其不拥有指定权限），或 {@link #deniedAppOp}（如果不允许其访问应用操作）。
     */
    public static int checkCallingPermission(@NonNull Context context,
                                             @NonNull String permission, @Nullable String callingPackage) {
        // A call that did not arrive over Binder from another process is refused outright.
        if (Binder.getCallingPid() == Process.myPid()) {
            return denied;
        }
        return checkPermissionForDataDelivery(context, permission, Binder.getCallingPid(),
                Binder.getCallingUid(), callingPackage);
    }

    /**
     * 确定当前 Binder 调用方是否具有指定权限。
     * 调用方就是本进程时使用本应用的包名，否则由 uid 查找包名。
     *
     * @param context    用于访问包管理器的 Context。
     * @param permission 要检查的权限。
     * @return {@link #granted}（如果其拥有指定权限），或 {@link #denied}（如果其不拥有指定权限），或 {@link #deniedAppOp}（如果不允许其访问应用操作）。
     * @see #checkCallingPermission(Context, String, String)
     */
    public static int checkPermission(@NonNull Context context,
                                      @NonNull String permission) {
        // Only a call from this process gets a package name. Null makes the uid lookup pick one
        // further down.
        final String packageName = Binder.getCallingPid() == Process.myPid() ? context
                .getPackageName() : null;
        return checkPermissionForDataDelivery(context, permission, Binder.getCallingPid(), Binder.getCallingUid(),
                packageName);
    }

    /**
     * 确定指定 pid 和 uid 是否具有指定权限。
     *
     * <p>如果权限是操作权限，则用于进行权限检查的包名是作为调用方提供的包名对应的名称。</p>
     *
     * @param context    用于访问包管理器的 Context。
     * @param permission 要检查的权限。
     * @param pid        要检查的进程 ID。
     * @param uid        要检查的用户 ID。
     * @return {@link #granted}（如果其拥有指定权限），或 {@link #denied}（如果其不拥有指定权限），或 {@link #deniedAppOp}（如果不允许其访问应用操作）。
     */
    public static int checkPermissionForDataDelivery(@NonNull Context context,
                                                     @NonNull String permission, int pid, int uid, @Nullable String packageName) {
        // The plain permission check runs first. Denial returns at once, so no app op is checked.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return denied;
        }

        // 权限没有对应的 AppOps 时只看上面的权限检查结果
        String appOp = AppOpsManagerCompat.permissionToOp(permission);

        if (appOp == null) {
            return granted;
        }

        if (packageName == null) {
            // A uid can map to several packages; the first one returned is used. No packages at
            // all means denied.
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return denied;
            }
            packageName = packageNames[0];
        }

        // Any mode other than MODE_ALLOWED yields deniedAppOp, even though the permission itself
        // is held.
        if (AppOpsManagerCompat.noteProxyOp(context, appOp, packageName)
                != MODE_ALLOWED) {
            return deniedAppOp;
        }
        return granted;
    }

    /**
     * 确定本进程是否拥有指定权限。
     *
     * @param context    用于访问包管理器的上下文。
     * @param permission 要检查的权限。
     * @return {@link #granted}（如果其拥有指定权限），或 {@link #denied}（如果其不拥有指定权限），或 {@link #deniedAppOp}（如果不允许其访问应用操作）。
     */
    public static int checkPermissionForDataDelivery(@NonNull Context context,
                                                     @NonNull String permission) {
        // Checks this process's own pid, uid and package name.
        return checkPermissionForDataDelivery(context, permission, Process.myPid(),
                Process.myUid(), context.getPackageName());
    }

}
