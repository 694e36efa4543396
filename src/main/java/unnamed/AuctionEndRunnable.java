/*
 * Re-binds one adapter row by calling notifyItemChanged on the listener's adapter with the
 * listener's stored position.
 */
package unnamed;

public class AuctionEndRunnable implements Runnable {
        public final AuctionCountdownListener listener;

        public AuctionEndRunnable(AuctionCountdownListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.adapter.notifyItemChanged(listener.position);
        }
    }
