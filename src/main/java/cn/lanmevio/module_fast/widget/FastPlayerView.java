/*
 * Wraps an ExoPlayer in a frame layout that shows a looping video with a cover image, a loading
 * line, a display-only seek bar and an error overlay. Callers store a source with setData and then
 * call prepareVideo, which posts initPlayer to the main looper to build the player. play, pause
 * and resume work before or after the player exists, because playRequested is stored and applied
 * once the player is prepared. Player callbacks drive the loading line, the cover and a progress
 * tracker that feeds updateProgress, and tapping the overlay after an error rebuilds the player. A
 * separate helper reads a video's size from metadata, caches it by URL, and applyResizeMode picks
 * a scaling mode from such a size.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import cn.lanmevio.hhfp.R;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.PlayerProgressTracker;
import unnamed.ToastUtils;

public class FastPlayerView extends FrameLayout {

    /**
     * Shared by all instances; prepareVideo posts initPlayer through it, so the player is built in
     * a later main-looper message, not during the call.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so sizes read by getVideoSize are kept per URL across instances and nothing here
     * removes them; a failed read is not stored and is retried on the next call.
     */
    public static final Map<String, int[]> videoSizeCache = new HashMap<>();

    public Context context;
    public StyledPlayerView playerView;
    public FastLoadingLine loadingLine;
    public AppCompatSeekBar seekBar;
    public AppCompatImageView coverImage;
    public FrameLayout controlOverlay;

    public ExoPlayer player;
    public String dataSource;
    /**
     * True only while the player is in STATE_BUFFERING; onIsPlayingChanged reads it to keep the
     * cover hidden and progress updates running during a stall.
     */
    public boolean buffering;
    /**
     * The caller's last wish to play, kept while player is null so initPlayer can hand it to
     * setPlayWhenReady after prepare.
     */
    public boolean playRequested = false;
    /**
     * Stops prepareVideo from building a second player; only reset clears it, so loading a new
     * source needs reset before prepareVideo.
     */
    public boolean preparing = false;

    public PlayerProgressTracker progressUpdater;

    public FastPlayerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FastPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FastPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Only stores the string; nothing loads until prepareVideo, which ignores the call while
     * preparing is set.
     */
    public void setData(String dataSource) {
        this.dataSource = dataSource;
    }

    public void play() {
        playRequested = true;
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        playRequested = false;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        playRequested = true;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Clearing preparing is what lets the next prepareVideo run again; the stored data source is
     * kept.
     */
    public void reset() {
        if (player != null) {
            player.release();
            player = null;
        }
        playRequested = false;
        preparing = false; // 重置准备标志位
        stopProgressUpdates(); // 停止进度更新
    }

    /**
     * With no player only the flag changes; otherwise the cover is hidden at once rather than
     * waiting for onIsPlayingChanged.
     */
    public void replay() {
        playRequested = true;
        if (player != null) {
            if (coverImage != null) coverImage.setVisibility(GONE);
            player.seekTo(0);
            player.play();
        }
    }

    public void prepareVideo() {
        // Returns quietly on an empty source or while a player is already built; the zoom mode set
        // below holds until applyResizeMode changes it.
        if (TextUtils.isEmpty(dataSource) || preparing) return;
        preparing = true;

        // 预设缩放模式
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        mainHandler.post(this::initPlayer);
    }

    public final void initViews() {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.view_fast_player, this, true);

        // Its own id, not player_view: that is this view's id in the video pages, and a lookup on
        // this view finds this view first.
        playerView = root.findViewById(R.id.fast_player_view);
        loadingLine = root.findViewById(R.id.loading_line);
        seekBar = root.findViewById(R.id.seek_bar);
        coverImage = root.findViewById(R.id.cover_image);
        controlOverlay = root.findViewById(R.id.control_overlay);

        // The seek bar only displays progress and ignores touches
        seekBar.setOnTouchListener((view, motionEvent) -> true);
        // A single tap flips playWhenReady directly without touching playRequested, and returning
        // true from onTouch consumes every event on the player view.
        playerView.setOnTouchListener(new OnTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (player != null)
                        player.setPlayWhenReady(!player.getPlayWhenReady());
                    return true;
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });

        controlOverlay.setOnClickListener(this::onOverlayClick);
    }

    public final void initPlayer() {
        player = new SimpleExoPlayer.Builder(context)
                .build();

        player.setRepeatMode(Player.REPEAT_MODE_ONE); // 设置自动循环播放

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Every state other than buffering hides the loading line, including idle and
                // ended.
                if (state == Player.STATE_BUFFERING) {
                    buffering = true;
                    if (loadingLine != null) loadingLine.showLoading();
                } else {
                    buffering = false;
                    if (loadingLine != null) loadingLine.hideLoading();
                }

                // The error overlay is hidden only once media is ready, so after a retry it stays
                // up until the new player has loaded.
                if (state == Player.STATE_READY) {
                    if (controlOverlay != null) controlOverlay.setVisibility(GONE);
                } else if (state == Player.STATE_ENDED) {
                    stopProgressUpdates(); // 结束时停止进度更新
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (coverImage != null) {
                    // Staying hidden while buffering keeps a stall during playback from bringing
                    // the cover back.
                    coverImage.setVisibility((isPlaying || buffering) ? GONE : VISIBLE);
                }
                // Progress updates keep running through buffering and stop only when playback
                // halts for another reason.
                if (isPlaying) {
                    startProgressUpdates(); // 开始播放时启动进度更新
                } else if (!buffering) {
                    stopProgressUpdates(); // 暂停时停止进度更新
                }
            }

            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                if (controlOverlay != null) {
                    controlOverlay.setVisibility(VISIBLE);
                }

                // The overlay is shown for every error; only the two network errors (the connection
                // failed, or timed out) also show a toast. ExoPlayer 2.14 has no error codes: a
                // network error is an HTTP source's exception whose cause is the socket's.
                IOException source = error.type == ExoPlaybackException.TYPE_SOURCE ? error.getSourceException() : null;
                // An HTTP error status is excluded because the server did answer; such errors get
                // the overlay only.
                boolean network = source instanceof HttpDataSource.HttpDataSourceException && !(source instanceof HttpDataSource.InvalidResponseCodeException);
                // Example: a source exception caused by SocketTimeoutException gives the timeout
                // toast, while one with any other cause, such as a refused connection, gives the
                // connection-failed toast.
                if (network && !(source.getCause() instanceof SocketTimeoutException)) {
                    ToastUtils.show(context, R.drawable.common_toast_fail, "网络连接失败", Toast.LENGTH_SHORT);
                } else if (network) {
                    ToastUtils.show(context, R.drawable.common_toast_fail, "视频请求超时", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
                // Fires on each position jump, including every loop under REPEAT_MODE_ONE and the
                // seek in replay; play() sets playRequested and starts playback again.
                play();
            }
        });

        // startProgressUpdates reads the player back from this view, so it must be attached before
        // playback can begin.
        playerView.setPlayer(player);

        // 设置媒体源
        MediaItem mediaItem = MediaItem.fromUri(dataSource);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Applies whatever play or pause call came before the player existed.
        player.setPlayWhenReady(playRequested);
    }

    public final void onOverlayClick(View view) {
        // Retries only for a logged-in user with a network; reset must run before prepareVideo, or
        // the preparing flag would make prepareVideo return at once.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, "请检查网络", Toast.LENGTH_SHORT);
            return;
        }
        reset();
        prepareVideo();
        play();
    }

    public final void startProgressUpdates() {
        // At most one tracker runs at a time, and none is made while the view has no player.
        if (progressUpdater != null) return;

        if (playerView != null && playerView.getPlayer() != null) {
            progressUpdater = new PlayerProgressTracker(playerView.getPlayer(), this::updateProgress);
        }
    }

    public final void stopProgressUpdates() {
        // Nulling after release lets a later startProgressUpdates create a fresh tracker.
        if (progressUpdater != null) {
            progressUpdater.release();
            progressUpdater = null;
        }
    }

    public final void updateProgress(long duration, long position) {
        // Zero or negative values, such as an unknown duration or position 0 at a loop start,
        // leave the bar as it was.
        if (duration > 0 && position > 0) {
            if (seekBar != null) {
                seekBar.setMax((int) duration);
                seekBar.setProgress((int) position);
            }
        }
    }

    public final void applyResizeMode(int videoWidth, int videoHeight) {
        if (playerView == null) return;

        // Example: 1080x1920 is taller than wide and gets FILL, 1920x1080 and 1080x1080 get FIT,
        // and an unknown size with a 0 in it gets FILL.
        if (videoWidth > 0 && videoHeight > 0) {
            if (videoHeight > videoWidth) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }
    }

    public final int[] getVideoSize(String url) {
        // A miss does a blocking read of the media, over the network for http and https URLs.
        if (videoSizeCache.containsKey(url)) return videoSizeCache.get(url);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 设置带 User-Agent 的请求头
            if (url.startsWith("http://") || url.startsWith("https://")) {
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "ExoPlayer");
                retriever.setDataSource(url, headers);
            } else if (url.startsWith("file://") || url.startsWith("/")) {
                retriever.setDataSource(url);
            } else {
                retriever.setDataSource(context, Uri.parse(url));
            }

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            // A missing key becomes 0, and a 0 in the pair makes applyResizeMode fall back to
            // FILL.
            int width = widthStr != null ? Integer.parseInt(widthStr) : 0;
            int height = heightStr != null ? Integer.parseInt(heightStr) : 0;
            int rotation = rotationStr != null ? Integer.parseInt(rotationStr) : 0;

            // Metadata width and height are unrotated, so 90 or 270 degrees swaps them: a
            // 1920x1080 stream with rotation 90 is cached as {1080, 1920} and treated as portrait.
            if (rotation == 90 || rotation == 270) {
                int temp = width;
                width = height;
                height = temp;
            }

            int[] size = new int[]{width, height};
            videoSizeCache.put(url, size);
            return size;
        } catch (Exception e) {
            // Any failure, including a non-numeric value, returns {0, 0} without caching it.
            e.printStackTrace();
            return new int[]{0, 0};
        } finally {
            // release can itself throw, so it is wrapped to keep that from replacing the size or
            // {0, 0} being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {}
        }
    }

}
