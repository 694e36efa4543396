package unnamed;

public interface StatusCallback {

    /**
     * Callback invoked with each new status value and its task.
     */
    public interface StatusListener {
        void onStatusChanged(int status, @ud3 h15.c task);
    }

    void notifyStatus(final int status,
                      @ud3 final StatusListener statusListener);
}
