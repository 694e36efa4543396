/*
 * Forwards each static method to LogUtils: log, info and logEvent go to i, and debug, logPage and
 * logPageView go to d.
 */
package unnamed;

import cn.lanmevio.common.utils.LogUtils;

/**
 * LogUtils under the name and method names its callers use.
 */
public class Logger extends LogUtils {

    public static void log(String msg) {
        i(msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void logPage(String page) {
        d(page);
    }

    public static void logPageView(String page) {
        d(page);
    }

    /**
     * The event name becomes the tag and the value becomes the message.
     */
    public static void logEvent(String event, String value) {
        i(event, value);
    }
}
