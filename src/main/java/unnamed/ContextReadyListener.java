package unnamed;

import android.content.Context;

/**
 * Single callback that passes a context to the implementer.
 */
public interface ContextReadyListener {
    void onContextReady(@wd3 Context context);
}
