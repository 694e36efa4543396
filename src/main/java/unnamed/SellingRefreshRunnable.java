/*
 * Runnable posted after an auctioning countdown ends; it rebinds the row at the listener's
 * bind-time position.
 */
package unnamed;

public class SellingRefreshRunnable implements Runnable {
    private final SellingCountdownListener countdownListener;

    public SellingRefreshRunnable(SellingCountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    @Override
    public void run() {
        countdownListener.adapter.notifyItemChanged(countdownListener.position);
    }
}
