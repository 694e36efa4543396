/*
 * Runnable that asks the StartCountdownListener's adapter to rebind the row at that listener's
 * stored position.
 */
package unnamed;

/**
 * 开拍通知Runnable
 */
public class StartNotifyRunnable implements Runnable {
    public final StartCountdownListener listener;

    public StartNotifyRunnable(StartCountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.notifyItemChanged(listener.position);
    }
}
