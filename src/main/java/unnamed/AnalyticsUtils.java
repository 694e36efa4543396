/*
 * Four static aliases that pass context, event id and label unchanged to
 * UMTrackUtils.umTrackHaveParameter, so every name records the same custom event.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.UMTrackUtils;

/**
 * UMTrackUtils (友盟自定义事件) under the name and method names its callers use.
 */
public class AnalyticsUtils extends UMTrackUtils {

    public static void onEvent(Context context, String eventId, String label) {
        umTrackHaveParameter(context, eventId, label);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        umTrackHaveParameter(context, eventId, label);
    }

    public static void track(Context context, String eventId, String label) {
        umTrackHaveParameter(context, eventId, label);
    }

    public static void logEvent(Context context, String eventId, String label) {
        umTrackHaveParameter(context, eventId, label);
    }
}
