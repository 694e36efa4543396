/*
 * Static hooks that take an ExoTrackSelection: three methods ignore their arguments and return
 * nothing.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionStubs {
    public static void onTrackSelected(ExoTrackSelection selection) {
    }

    public static void setTrackEnabled(ExoTrackSelection selection, boolean enabled) {
    }

    public static void onTrackDeselected(ExoTrackSelection selection) {
    }

    /**
     * Returns false for any selection, position, chunk and chunk list.
     */
    public static boolean shouldDiscardChunk(ExoTrackSelection selection, long positionUs, Chunk chunk, List chunks) {
        return false;
    }
}
