/*
 * Callback that receives an Activity once it is reported ready.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    void onActivityReady(Activity activity);
}
