/*
 * Writes debug-level messages to Logcat under the fixed tag ZY-TIM.
 */
package unnamed;

import android.util.Log;

public class TimLog {
    public final static String TAG = "ZY-TIM";

    public static void log(String log) {
        Log.d(TAG, log);
    }
}
