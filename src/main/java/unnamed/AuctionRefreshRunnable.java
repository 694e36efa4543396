/*
 * Runnable posted after an upcoming countdown ends; it rebinds the row whose position the listener
 * captured at bind time.
 */
package unnamed;

public class AuctionRefreshRunnable implements Runnable {
    private final AuctionCountdownListener countdownListener;

    public AuctionRefreshRunnable(AuctionCountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    @Override
    public void run() {
        countdownListener.adapter.notifyItemChanged(countdownListener.position);
    }
}
