/*
 * Builds one line from the context: package name, version name, version code in brackets, device,
 * and Android release.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import cn.lanmevio.common.utils.AppUtils;

/**
 * 启动时打印的应用和设备信息
 */
public class AppInfoUtil {

    public static String getAppInfo(Context context) {
        return context.getPackageName() + " " + AppUtils.getVersionName(context) + "(" + AppUtils.getVersionCode(context) + ")"
                + ", " + AppUtils.getDevice() + ", Android " + Build.VERSION.RELEASE;
    }
}
