/*
 * Wraps an ExoPlayer video in a self-contained widget that loops one URL. It shows a loading line
 * while buffering, a replay button when playback stops without buffering, and an error panel on
 * network failures. Callers set the URL with setData, then call preparePlayer, then play; pause,
 * stop, resume and release drive the player afterwards. Each of these creates or drops a
 * PlayerProgressTracker, which is the only thing that moves the seek bar, since touches on the bar
 * are swallowed. The error panel and the replay button rebuild or rewind the player only after the
 * login and network checks pass.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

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
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.PlayerProgressTracker;
import unnamed.ToastUtils;

public class FastPlayerView2 extends FrameLayout {

    public StyledPlayerView playerView;
    public ExoPlayer player;
    /**
     * Set by onPlaybackStateChanged and read by onIsPlayingChanged, so the replay button stays
     * hidden while playback is stopped only because data is loading.
     */
    public boolean buffering;
    /**
     * Read once per preparePlayer call; a null or empty value leaves the new player with no media
     * item, so nothing plays.
     */
    public String mediaUrl;
    public FastLoadingLine loadingLine;
    public AppCompatSeekBar seekBar;
    public AppCompatImageView replayButton;
    public FrameLayout errorView;
    public Context context;
    /**
     * At most one tracker exists at a time: startProgressTracking releases the previous one before
     * creating another, and pause, stop and release drop it.
     */
    public PlayerProgressTracker progressTracker;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Map<String, int[]> sizeCache = new HashMap<>();

    public FastPlayerView2(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FastPlayerView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FastPlayerView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 设置视频数据
     *
     * @param url 视频地址
     */
    public void setData(String url) {
        this.mediaUrl = url;
    }

    /**
     * 创建播放器并准备视频
     */
    public void preparePlayer() {
        // Fit mode letterboxes the video inside the view instead of cropping or stretching it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        // Each call builds a new player and overwrites the field, which is why the error panel's
        // retry releases the old one first.
        player = new SimpleExoPlayer.Builder(context).build();
        // Repeat-one loops the single item, and each wrap back to the start is reported as a
        // position discontinuity, which the listener below turns into a play() call.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Example: a tap pauses a READY video, so isPlaying and buffering are both false
                // and the button shows; while the flag marks buffering the button stays hidden.
                if (!isPlaying && !buffering) {
                    replayButton.setVisibility(VISIBLE);
                } else {
                    replayButton.setVisibility(GONE);
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                // Loop restarts and seeks both land here, and play() restarts progress tracking
                // against the current player.
                play();
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Every state other than BUFFERING (IDLE, READY or ENDED) clears the flag and
                // hides the loading line.
                if (playbackState == Player.STATE_BUFFERING) {
                    buffering = true;
                    loadingLine.showLoading();
                } else {
                    buffering = false;
                    loadingLine.hideLoading();
                }
                // Reaching READY hides an error panel left over from an earlier failure, for
                // example once a retry succeeds.
                if (playbackState == Player.STATE_READY) {
                    errorView.setVisibility(GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Only network connection failures and timeouts show the error view. Other errors
                // leave the view as it is. ExoPlayer 2.14 has no error codes: a network error is an
                // HTTP source's exception whose cause is the socket's.
                IOException source = error.type == ExoPlaybackException.TYPE_SOURCE ? error.getSourceException() : null;
                boolean network = source instanceof HttpDataSource.HttpDataSourceException && !(source instanceof HttpDataSource.InvalidResponseCodeException);
                if (network && !(source.getCause() instanceof SocketTimeoutException)) {
                    ToastUtils.show(context, R.drawable.common_toast_fail, "网络连接失败", Toast.LENGTH_SHORT);
                    errorView.setVisibility(VISIBLE);
                } else if (network) {
                    ToastUtils.show(context, R.drawable.common_toast_fail, "视频请求超时", Toast.LENGTH_SHORT);
                    errorView.setVisibility(VISIBLE);
                }
            }
        });
        playerView.setPlayer(player);
        if (null == player) return;
        // Without a URL the player is attached but never given media or prepared, so a later
        // play() has nothing to start.
        if (TextUtils.isEmpty(this.mediaUrl)) return;
        MediaItem mediaItem = MediaItem.fromUri(this.mediaUrl);
        player.setMediaItem(mediaItem);
        // prepare() starts loading; playback waits for play() or resume() to set play-when-ready.
        player.prepare();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this FrameLayout makes the inflated layout its child, so every view below
        // is looked up from root.
        View root = inflater.inflate(R.layout.view_fast_player, this, true);
        // Its own id, as FastPlayerView's: player_view is the id such a view has in the video pages.
        playerView = root.findViewById(R.id.fast_player_view);
        loadingLine = root.findViewById(R.id.loading_line);
        seekBar = root.findViewById(R.id.seek_bar);
        replayButton = root.findViewById(R.id.replay_button);
        errorView = root.findViewById(R.id.error_view);
        // The change callbacks do nothing; the bar's position comes only from the progress
        // tracker.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 拦截 seekbar 的触摸事件
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch means the user cannot drag the bar, so it only reflects
                // playback progress.
                return true;
            }
        });
        playerView.setOnTouchListener(new View.OnTouchListener() {
            // The detector is kept in the listener so its gesture state carries across the events
            // of one touch sequence.
            public GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);
                    // Each single tap toggles play-when-ready, pausing a playing video or resuming
                    // a paused one; the player must already exist from preparePlayer.
                    if (!player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    } else {
                        player.setPlayWhenReady(false);
                    }
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes the event, so StyledPlayerView's own touch handling,
                // such as showing its controller, does not run.
                return true;
            }
        });
        playerView.setControllerVisibilityListener(new StyledPlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {

            }
        });
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the login manager lets the action proceed; after that,
                // an offline device only gets a toast.
                if (!LoginManager.getInstance().canProceed()) return;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(context, R.drawable.common_toast_fail, "请检查网络", Toast.LENGTH_SHORT);
                    return;
                }
                // Order matters: release frees the failed player, preparePlayer builds and loads a
                // fresh one from mediaUrl, and play starts it with a new tracker.
                release();
                preparePlayer();
                play();
            }
        });
        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.getInstance().canProceed()) return;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(context, R.drawable.common_toast_fail, "请检查网络", Toast.LENGTH_SHORT);
                    return;
                }
                replay();
            }
        });
    }

    public final void startProgressTracking() {
        if (null == playerView) return;
        if (null != progressTracker) {
            progressTracker.release();
            progressTracker = null;
        }
        // Tracks whichever player is attached to the view, which preparePlayer sets to the current
        // player.
        progressTracker = new PlayerProgressTracker(playerView.getPlayer(), new PlayerProgressTracker.ProgressListener() {
            @Override
            public void onProgress(long duration, long position) {
                // Zero or negative values, as before the duration is known, leave the bar
                // untouched. Example: duration 60000 and position 15000 set max 60000 and progress
                // 15000, a quarter full.
                if (duration <= 0 || position <= 0) return;
                if (seekBar == null) return;
                seekBar.setMax((int) duration);
                seekBar.setProgress((int) position);
            }
        });
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (null == player) return;
        player.pause();
        // Dropping the tracker freezes the bar; play or resume creates a new one.
        releaseProgressTracker();
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (null == player) return;
        player.stop();
        releaseProgressTracker();
    }

    /**
     * 开始播放
     */
    public void play() {
        if (null == player) return;
        player.play();
        startProgressTracking();
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (null == player) return;
        player.setPlayWhenReady(true);
        startProgressTracking();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (null == player) return;
        // A released player cannot be reused, so preparePlayer must build a new one before playing
        // again.
        player.release();
        releaseProgressTracker();
    }

    /**
     * 释放进度监听
     */
    public final void releaseProgressTracker() {
        if (null == progressTracker) return;
        progressTracker.release();
        progressTracker = null;
    }

    /**
     * 从头重新播放
     */
    public void replay() {
        if (null == player) return;
        // The button is hidden at once instead of waiting for onIsPlayingChanged. The seek to 0
        // fires onPositionDiscontinuity, whose play() call also brings progress tracking back
        // after pause or stop dropped it.
        replayButton.setVisibility(GONE);
        player.seekTo(0);
        player.play();
    }
}
