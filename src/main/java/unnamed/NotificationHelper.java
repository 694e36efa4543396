package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 会话列表底部“开启通知”提示栏：用户关掉它、或通知已开启后，不再提示
 */
public class NotificationHelper {

    public static final String PREFERENCE_NAME = "im_notify_prompt";
    public static final String KEY_PROMPT_DONE = "prompt_done";

    public SharedPreferences preferences;

    public NotificationHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Whether the bar is still to be shown while notifications are off. */
    public boolean shouldShowNotifyPrompt() {
        return !preferences.getBoolean(KEY_PROMPT_DONE, false);
    }

    /** The user closed the bar. */
    public void markNotifyEnabled() {
        preferences.edit().putBoolean(KEY_PROMPT_DONE, true).apply();
    }

    /** Notifications are on: the bar has done its work. */
    public void dismissNotifyPrompt() {
        preferences.edit().putBoolean(KEY_PROMPT_DONE, true).apply();
    }
}
