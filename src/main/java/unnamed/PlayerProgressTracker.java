/*
 * Starts polling as soon as it is built. poll reports the player's duration and position, then
 * reposts itself every 200 ms on the main looper until release removes the pending post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

/**
 * Polls a player's position on the main thread and hands the duration and position (ms) to its
 * listener, until released.
 */
public class PlayerProgressTracker {

    public interface ProgressListener {
        void onProgress(long totalDurationMs, long currentPositionMs);
    }

    public static final long INTERVAL_MS = 200;

    public final Player player;
    public final ProgressListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (player == null || listener == null) {
                // With a null player or listener, the first run ends the loop without reposting.
                return;
            }
            // While the duration is unknown, ExoPlayer returns C.TIME_UNSET, and that value is
            // passed on unchanged.
            listener.onProgress(player.getDuration(), player.getCurrentPosition());
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public PlayerProgressTracker(Player player, ProgressListener listener) {
        this.player = player;
        this.listener = listener;
        handler.post(poll);
    }

    public void release() {
        handler.removeCallbacks(poll);
    }
}
