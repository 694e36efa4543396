/*
 * Joins the refresh and load-more callbacks and yz3 with eight playback callbacks in four pairs.
 * State, buffer, mute and seek each have one method taking vo4 and an Item variant taking to4.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface PlaybackListener extends OnRefreshLoadMoreListener, yz3 {
    void onPlaybackStateChanged(vo4 source, boolean active, float percent, int offset, int height, int maxHeight);

    void onBufferProgress(vo4 source, int current, int total);

    void onItemMuteChanged(to4 source, boolean muted);

    void onItemBufferProgress(to4 source, int current, int total);

    void onItemSeekProgress(to4 source, int current, int total);

    void onItemPlaybackStateChanged(to4 source, boolean active, float percent, int offset, int height, int maxHeight);

    void onMuteChanged(vo4 source, boolean muted);

    void onSeekProgress(vo4 source, int current, int total);
}
