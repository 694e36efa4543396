package unnamed;

public interface SupportWindowCallback {
    /**
     * Per the annotation, implementers may return no ActionMode.
     */
    @MaybeNull
    ActionMode onWindowStartingSupportActionMode(ActionMode.ActionModeCallback callback);

    void onSupportActionModeStarted(ActionMode mode);
    void onSupportActionModeFinished(ActionMode mode);
}
