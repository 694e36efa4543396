/*
 * Stands in for JPush (cn.jpush.android.api.JPushInterface), which no registry serves: no push arrives
 * here; it keeps the debug mode, whether push was started, the alias the push server would know this
 * device by and the app icon's badge number.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static int badgeNumber;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias set last (null after deleteAlias or when none was set). */
    public static String alias() {
        return alias;
    }

    /** The badge number set last. */
    public static int badgeNumber() {
        return badgeNumber;
    }
}
