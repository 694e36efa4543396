/*
 * Contract for pushing an int status to a listener, which receives it with a non-null h15.c task.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StatusCallback {

    public interface StatusListener {
        void onStatusChanged(int status, @NonNull h15.c task);
    }

    void notifyStatus(final int status,
                      @NonNull final StatusListener statusListener);
}
