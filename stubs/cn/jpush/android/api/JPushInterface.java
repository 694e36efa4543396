/*
 * Stands in for JPush (cn.jpush.android.api.JPushInterface), which no registry serves: no push arrives
 * here; it keeps the debug mode, whether push was started and the app icon's badge number.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
