/*
 * Wraps android.util.Log so that each call does nothing unless SHOW_LOG is true. When the tag is
 * empty or not given, it builds one from the caller's simple class name, method and line number,
 * prefixed by tagPrefix when that is set.
 */
package cn.lanmevio.common.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log公共类，非Release版本才打印
 */

public class LogUtils {

    /**
     * Compares two fixed literals, so SHOW_LOG is false and every method prints nothing; making
     * the two strings equal turns logging on.
     */
    private static final boolean SHOW_LOG = "release".equals("debug");

    public static String tagPrefix = "";

    /**
     * The one-argument forms pass an empty tag, so a generated tag is used.
     */
    public static void d(String msg) {
        d("", msg);
    }

    public static void e(String msg) {
        e("", msg);
    }

    /**
     * 生成tag
     */
    private static String generateTag() {
        // Reads a fixed stack depth, so the tag names whatever frame sits four levels up. Adding
        // or removing a call between the caller and this method changes which frame that is.
        StackTraceElement elements = Thread.currentThread().getStackTrace()[4];
        String className = elements.getClassName();
        String tag = String.format("%s.%s(L:%d)", className.substring(className.lastIndexOf(".") + 1), elements.getMethodName(), elements.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }


    public static void i(String msg) {
        i("", msg);
    }

    public static void v(String msg) {
        v("", msg);
    }

    public static void w(String msg) {
        w("", msg);
    }

    public static void wtf(String msg) {
        wtf("", msg);
    }

    public static void d(String tag, String msg) {
        // The tag is generated only when SHOW_LOG is true, so no stack walk happens while logging
        // is off.
        if (SHOW_LOG) Log.d(TextUtils.isEmpty(tag) ? generateTag() : tag, msg);
    }

    public static void e(String tag, String msg) {
        if (SHOW_LOG) Log.e(TextUtils.isEmpty(tag) ? generateTag() : tag, msg);
    }

    public static void i(String tag, String msg) {
        if (SHOW_LOG) Log.i(TextUtils.isEmpty(tag) ? generateTag() : tag, msg);
    }

    public static void v(String tag, String msg) {
        if (SHOW_LOG) Log.v(TextUtils.isEmpty(tag) ? generateTag() : tag, msg);
    }

    public static void w(String tag, String msg) {
        if (SHOW_LOG) Log.w(TextUtils.isEmpty(tag) ? generateTag() : tag, msg);
    }

    public static void wtf(String tag, String msg) {
        if (SHOW_LOG) Log.wtf(TextUtils.isEmpty(tag) ? generateTag() : tag, msg);
    }

    /**
     * The Throwable forms take no tag parameter and always generate one.
     */
    public static void d(String msg, Throwable throwable) {
        if (SHOW_LOG) Log.d(generateTag(), msg, throwable);
    }

    public static void e(String msg, Throwable throwable) {
        if (SHOW_LOG) Log.e(generateTag(), msg, throwable);
    }

    public static void i(String msg, Throwable throwable) {
        if (SHOW_LOG) Log.i(generateTag(), msg, throwable);
    }

    public static void v(String msg, Throwable throwable) {
        if (SHOW_LOG) Log.v(generateTag(), msg, throwable);
    }

    public static void w(String msg, Throwable throwable) {
        if (SHOW_LOG) Log.w(generateTag(), msg, throwable);
    }

    public static void wtf(String msg, Throwable throwable) {
        if (SHOW_LOG) Log.wtf(generateTag(), msg, throwable);
    }
}
