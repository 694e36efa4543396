/*
 * Creates a Notification.Builder for the given context, bound to the given notification channel
 * id.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
