/*
 * Posted by PreAuctionCountdownListener.onFinish, it re-binds that listener's row through
 * notifyItemChanged on its adapter.
 */
package unnamed;

public class PreAuctionStartRunnable implements Runnable {
        public final PreAuctionCountdownListener listener;

        public PreAuctionStartRunnable(PreAuctionCountdownListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.adapter.notifyItemChanged(listener.position);
        }
    }
