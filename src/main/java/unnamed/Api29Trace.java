/*
 * Static forwarders to android.os.Trace, usable from API 29 on, for counters and async sections;
 * each endAsyncSection must repeat the name and cookie given to its beginAsyncSection.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.Q)
public final class Api29Trace {

    public static void beginAsyncSection(@NonNull String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncSection(@NonNull String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static void setCounter(@NonNull String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
