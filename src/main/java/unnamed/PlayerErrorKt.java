/*
 * Reads an ExoPlayer's current playback error through a static helper; the result is null whenever
 * the player reports no error.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public final class PlayerErrorKt {
    @Nullable
    public static PlaybackException getPlayerError(ExoPlayer $this$playerError) {
        return $this$playerError.getPlayerError();
    }
}
