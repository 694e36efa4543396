/*
 * Deferred task that redraws the single row recorded by an EndCountdownListener.
 */
package unnamed;

public class EndCountdownRefresh implements Runnable {

    public final EndCountdownListener get;

    public EndCountdownRefresh(EndCountdownListener get) {
        this.get = get;
    }

    @Override
    public void run() {
        get.adapter.notifyItemChanged(get.position);
    }

}
