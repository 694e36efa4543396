package cn.lanmevio.common.utils.im.offlinepush.OEMPush;

import com.dalnonor.http.utils.IHttpUrl;

public class PrivateConstants {
    //大fcm,正式
    public final static long GOOGLE_FCM_PUSH_BUZID = 25786L;
    //大fcm ,测试
    public final static long GOOGLE_FCM_PUSH_BUZID_TEST = 25785L;
    //大fcm，国际
    public final static long GOOGLE_FCM_PUSH_BUZID_ABROAD = 0L;
    //大fcm 切换
    public static long getGGId() {
        if (IHttpUrl.BASE_URL.startsWith("https://api")) {
            return GOOGLE_FCM_PUSH_BUZID;
        } else if (IHttpUrl.BASE_URL.startsWith("https://testapi")) {
            return GOOGLE_FCM_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://devapi")) {
            return GOOGLE_FCM_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://preapi")) {
            return GOOGLE_FCM_PUSH_BUZID_TEST;
        }
        return GOOGLE_FCM_PUSH_BUZID;
    }

    //小米,正式
    public final static String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public final static String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public final static long XM_PUSH_BUZID = 25644L;
    public final static long XM_PUSH_BUZID_TEST = 25617L;
    public final static long XM_PUSH_BUZID_ABROAD = 0L;

    public static long getXMId() {
        if (IHttpUrl.BASE_URL.startsWith("https://api")) {
            return XM_PUSH_BUZID;
        } else if (IHttpUrl.BASE_URL.startsWith("https://testapi")) {
            return XM_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://devapi")) {
            return XM_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://preapi")) {
            return XM_PUSH_BUZID_TEST;
        }
        return XM_PUSH_BUZID;
    }

    //华为,正式
    public final static long HW_PUSH_BUZID = 25600L;
    public final static long HW_PUSH_BUZID_TEST = 25615L;
    public final static long HW_PUSH_BUZID_ABROAD = 0L;

    /**
     * Each getter carries its own copy of the prefix chain, so adding or renaming an environment
     * prefix must be repeated in all six getters or the channels will disagree.
     */
    public static long getHWId() {
        if (IHttpUrl.BASE_URL.startsWith("https://api")) {
            return HW_PUSH_BUZID;
        } else if (IHttpUrl.BASE_URL.startsWith("https://testapi")) {
            return HW_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://devapi")) {
            return HW_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://preapi")) {
            return HW_PUSH_BUZID_TEST;
        }
        return HW_PUSH_BUZID;
    }


    //魅族,正式
    public final static String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public final static String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    public final static long MZ_PUSH_BUZID = 25602L;
    public final static long MZ_PUSH_BUZID_TEST = 25619L;
    public final static long MZ_PUSH_BUZID_ABROAD = 0L;

    public static long getMZId() {
        if (IHttpUrl.BASE_URL.startsWith("https://api")) {
            return MZ_PUSH_BUZID;
        } else if (IHttpUrl.BASE_URL.startsWith("https://testapi")) {
            return MZ_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://devapi")) {
            return MZ_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://preapi")) {
            return MZ_PUSH_BUZID_TEST;
        }
        return MZ_PUSH_BUZID;
    }


    //OPPO,正式
    public final static String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public final static String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public final static long OPPO_PUSH_BUZID = 25604L;
    public final static long OPPO_PUSH_BUZID_TEST = 25623L;
    public final static long OPPO_PUSH_BUZID_ABROAD = 0L;

    public static long getOPId() {
        if (IHttpUrl.BASE_URL.startsWith("https://api")) {
            return OPPO_PUSH_BUZID;
        } else if (IHttpUrl.BASE_URL.startsWith("https://testapi")) {
            return OPPO_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://devapi")) {
            return OPPO_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://preapi")) {
            return OPPO_PUSH_BUZID_TEST;
        }
        return OPPO_PUSH_BUZID;
    }


    //VIVO,正式
    public final static long VIVO_PUSH_BUZID = 25603L;
    public final static long VIVO_PUSH_BUZID_TEST = 25621L;
    public final static long VIVO_PUSH_BUZID_ABROAD = 0L;

    /**
     * As in the other getters, an unmatched prefix returns the production value, here 25603, never
     * the test value 25621.
     */
    public static long getVVId() {
        if (IHttpUrl.BASE_URL.startsWith("https://api")) {
            return VIVO_PUSH_BUZID;
        } else if (IHttpUrl.BASE_URL.startsWith("https://testapi")) {
            return VIVO_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://devapi")) {
            return VIVO_PUSH_BUZID_TEST;
        } else if (IHttpUrl.BASE_URL.startsWith("https://preapi")) {
            return VIVO_PUSH_BUZID_TEST;
        }
        return VIVO_PUSH_BUZID;
    }


    /**
     * Only the class name as a string is stored, not a class reference, so renaming or moving that
     * class is not caught by the compiler and this value must be updated by hand.
     */
    public final static String BADGE_CLASS_NAME = "cn.lanmevio.module_main.ui.launcher.SplashActivity";
}
