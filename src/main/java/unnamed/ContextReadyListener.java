/*
 * Callback that hands over an Android Context once one is available.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;

public interface ContextReadyListener {
    void onContextReady(@NonNull Context context);
}
