package unnamed;

/**
 * Listener of the per-row countdowns in the auction lists: onTick gets the milliseconds left,
 * onFinish runs once the time is up.
 */
public class CountdownUtils {

    public interface OnCountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
