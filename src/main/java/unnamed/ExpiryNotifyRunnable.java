/*
 * Posted by ExpiryCountdownListener.onFinish, so the row refresh waits for the RecyclerView's
 * message queue and rebinds the listener's stored position.
 */
package unnamed;

/**
 * 过期通知Runnable
 */
public class ExpiryNotifyRunnable implements Runnable {
    public final ExpiryCountdownListener listener;

    public ExpiryNotifyRunnable(ExpiryCountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.notifyItemChanged(listener.position);
    }
}
