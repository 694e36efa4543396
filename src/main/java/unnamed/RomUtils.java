package unnamed;

import android.os.Build;

/**
 * 手机厂商（ROM）判断
 */
public class RomUtils {

    /**
     * 华为和荣耀
     */
    public static boolean isHuawei() {
        // The literal comes first, so a null MANUFACTURER or BRAND gives false rather than an
        // exception.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }
}
