package unnamed;

import android.os.Build;

/**
 * 设备信息（个人信息收集清单页展示）
 */
public class DeviceInfoUtils {

    /**
     * 设备识别码：the Android id the app identifies the device by (its requests' sign_code).
     */
    public static String getDeviceId() {
        return cn.lanmevio.common.utils.AndroidIdUtils.getAndroidIdData(cn.lanmevio.common.CommonApplication.getInstance());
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
