/*
 * Hooks for a support ActionMode: a chance to supply the mode, possibly null, then notices when it
 * starts and finishes.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;

public interface SupportWindowCallback {
    @Nullable
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    void onSupportActionModeStarted(ActionMode mode);
    void onSupportActionModeFinished(ActionMode mode);
}
