package unnamed;

import android.os.Trace;

/**
 * Calls Trace methods that exist only from API 29. An async section is matched by name and cookie,
 * so begin and end must pass the same pair.
 */
@ur4(29)
public final class Api29Trace {

    public static void beginAsyncSection(@NonNull4 String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncSection(@NonNull4 String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static void setCounter(@NonNull4 String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
