package unnamed;

/**
 * Listeners of the per-row countdowns in the message and subway house lists: onTick gets the
 * milliseconds left, onFinish runs once the time is up.
 */
public class CountdownHelper {

    public interface OnCountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public interface Callback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
