package unnamed;

import android.os.Build;

/**
 * 设备信息（个人信息收集清单页展示）
 */
public class DeviceInfoUtils {

    /**
     * 设备识别码：the id of the system build the device runs.
     */
    public static String getDeviceId() {
        return Build.ID;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
