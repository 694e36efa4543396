/*
 * Deferred task that redraws the single row recorded by a StartCountdownListener.
 */
package unnamed;

public class StartCountdownRefresh implements Runnable {

    public final StartCountdownListener get;

    public StartCountdownRefresh(StartCountdownListener get) {
        this.get = get;
    }

    @Override
    public void run() {
        get.adapter.notifyItemChanged(get.position);
    }

}
