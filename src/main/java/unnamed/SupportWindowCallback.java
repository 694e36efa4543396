package unnamed;

import androidx.appcompat.view.ActionMode;

public interface SupportWindowCallback {
    /**
     * Per the annotation, implementers may return no ActionMode.
     */
    @MaybeNull
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    void onSupportActionModeStarted(ActionMode mode);
    void onSupportActionModeFinished(ActionMode mode);
}
