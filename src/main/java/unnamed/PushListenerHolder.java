package unnamed;

import android.content.Context;

/**
 * 厂商推送回调：where the vendor push services hand over this device's push token and the launcher badge count.
 * The IM offline push registration sets the listener after an IM login and clears it at logout.
 */
public class PushListenerHolder {

    public interface PushListener {
        void onTokenReceived(String token);

        void onBadgeChanged(Context context, int num);
    }

    public static PushListener listener;
}
