/*
 * Wraps an ExoPlayer in a frame that adds a loading line, a read-only progress bar, a play icon
 * and a retry overlay. Callers store the address with setData, then call initPlayer, which builds
 * the player, binds it to the styled view and prepares the media, and then play, which starts
 * playback and a progress tracker that feeds the seek bar. The player's listener sets the shared
 * buffering flag, which the play icon logic reads, and shows the overlay on network failures.
 * Tapping the overlay rebuilds everything through release, initPlayer and play, while pause, stop
 * and release also drop the tracker.
 */
package cn.lanmevio.module_fact.widget;

import android.content.Context;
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

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.PlayerProgressTracker;
import unnamed.ToastUtils;

/**
 * 视频播放控件
 */
public class FactPlayerView extends FrameLayout
{

    /**
     * Kept for inflation, the gesture detector, toasts and the player builder.
     */
    public Context context;



    public StyledPlayerView playerView;
    public ExoPlayer player;
    //地址
    public String videoUrl;
    public FactLoadingLine loadingLine;
    //播放器进度条
    public AppCompatSeekBar seekBar;
    //播放按钮
    public AppCompatImageView playIcon;
    //播放进度监听对象
    public PlayerProgressTracker progressTracker;
    //缓冲中
    public boolean buffering;
    //加载错误
    public FrameLayout errorLayout;
    public FactPlayerView(Context context)
    {
        super(context);
        this.context = context;
        // Each constructor ends in initViews, so all child views exist right after construction,
        // but player stays null until initPlayer runs.
        initViews();
    }

    public FactPlayerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FactPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    //初始化所有视图
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 第一个参数：布局资源ID，传入自己布局的ID
        // 第二个参数：父容器，即当前控件
        // 第三个参数：attachToRoot，一定要传 true
        View view_ = inflater.inflate(R.layout.fact_player_view, this, true);
        playerView = view_.findViewById(R.id.player_view);
        loadingLine = view_.findViewById(R.id.loading_line);
        seekBar = view_.findViewById(R.id.seek_bar);
        playIcon = view_.findViewById(R.id.play_icon);
        errorLayout = view_.findViewById(R.id.error_layout);
        //设置进度条监听事件
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        //拦截进度条触控事件，禁止拖动
        seekBar.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true consumes every touch, so the thumb never moves by hand and the
                // bar only shows what the tracker sets.
                return true;
            }
        });
        //设置播放器触控监听,点击播放、暂停。
        playerView.setOnTouchListener(new OnTouchListener()
        {
            public GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
            {
                //单击事件
                @Override
                public boolean onSingleTapUp(MotionEvent e)
                {
                    // The player read below is null until initPlayer has run, so taps rely on
                    // initPlayer having been called first.
                    super.onSingleTapUp(e);
                    //点击时看看播放器是否正在播放中
                    if (player.getPlayWhenReady())
                    {
                        //正在播放时，直接暂停播放
                        player.setPlayWhenReady(false);
                    }
                    else
                    {
                        //未播放时，直接播放
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
            });
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Every event is forwarded because the detector needs the down as well as the up
                // to recognize a tap; returning true keeps the styled view's own touch handling,
                // which would toggle its controller, from running.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        playerView.setControllerVisibilityListener(new StyledPlayerControlView.VisibilityListener()
        {
            @Override
            public void onVisibilityChange(int visibility)
            {

            }
        });
        //设置加载失败后点击事件
        errorLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A logged-out user gets no reaction, and with no network only a warning toast
                // appears while the overlay stays.
                if(!LoginManager.getInstance().isLoggedIn())
                {
                    return;
                }
                // 检查网络连接
                if(!NetworkUtils.isNetworkAvailable(context))
                {
                    ToastUtils.show(context, R.drawable.common_toast_warning,"请检查网络",Toast.LENGTH_SHORT);
                    return;
                }
                // The order matters: release frees the old player and tracker, initPlayer builds a
                // new player from the stored address and rebinds the view, and play starts it with
                // a fresh tracker. The overlay stays until the new player reaches the ready state.
                release();
                initPlayer();
                play();
            }
        });
    }

    /**
     * 开启轮询进度
     */
    public final void startProgressTracking()
    {
        if(playerView == null)
        {
            return;
        }
        // Any existing tracker is released first, so repeated play or resume calls never leave two
        // trackers updating the bar.
        if (progressTracker != null)
        {
            progressTracker.release();
            progressTracker = null;
        }
        // The tracker reads the player last bound to the view by initPlayer, not the field
        // directly.
        progressTracker = new PlayerProgressTracker(playerView.getPlayer(), new PlayerProgressTracker.ProgressListener()
        {
            @Override
            public void onProgress(long totalDurationMs, long currentPositionMs)
            {
                // Zero or negative values are skipped, so the bar keeps its last values until both
                // are positive.
                if(totalDurationMs <= 0 || currentPositionMs <= 0)
                {
                    return;
                }
                if(seekBar == null)
                {
                    return;
                }
                // Milliseconds are used directly as max and progress: a 90000 ms video at 45000 ms
                // puts the thumb halfway.
                seekBar.setMax((int) totalDurationMs);
                seekBar.setProgress((int) currentPositionMs);
            }
        });
    }

    /**
     * 释放进度跟踪器资源
     */
    public final void releaseProgressTracker()
    {
        // A second call returns here, since the field was cleared by the first.
        if (progressTracker == null)
        {
            return;
        }
        progressTracker.release();
        progressTracker = null;
    }
    /**
     * 初始化播放器并加载视频
     */
    public void initPlayer()
    {
        // A fresh player is built on every call. Callers release the previous one first, as the
        // retry handler does.
        // ExoPlayer 2.14's builder with the default renderers
        player = new SimpleExoPlayer.Builder(context).build();
        //设置循环模式（repeatMode = Player.REPEAT_MODE_ALL 或 Player.REPEAT_MODE_OFF 或 Player.REPEAT_MODE_ONE）
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.Listener()
        {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
            {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState)
            {
                // The flag is written on every state change so onIsPlayingChanged can tell
                // buffering from a real pause.
                if(playbackState == Player.STATE_BUFFERING)
                {
                    buffering = true;
                    loadingLine.startLoading();
                }
                else
                {
                    buffering = false;
                    loadingLine.stopLoading();
                }
                // Reaching ready hides the overlay, which is how a successful retry clears it.
                if(playbackState == Player.STATE_READY)
                {
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason)
            {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying)
            {
                //未播放且不在缓冲中时，显示播放按钮
                if(!isPlaying && !buffering)
                {
                    // Example: a tap that pauses a ready video gives isPlaying false and buffering
                    // false, so the icon shows; during buffering the icon stays hidden and the
                    // loading line shows instead.
                    playIcon.setVisibility(VISIBLE);
                }
                else
                {
                    playIcon.setVisibility(GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error)
            {
                // Only the two network errors (the connection failed, or timed out) show the error
                // layout. Other errors leave it unchanged. ExoPlayer 2.14 has no error codes: a
                // network error is an HTTP source's exception whose cause is the socket's.
                IOException source = error.type == ExoPlaybackException.TYPE_SOURCE ? error.getSourceException() : null;
                // A 404 or other status response raises InvalidResponseCodeException and so is
                // excluded; a non-source error yields null, which fails the instanceof check.
                boolean network = source instanceof HttpDataSource.HttpDataSourceException && !(source instanceof HttpDataSource.InvalidResponseCodeException);
                // When network is true, source is non-null, so reading its cause here cannot
                // throw.
                if(network && !(source.getCause() instanceof SocketTimeoutException))
                {
                    //连接失败，可能没网，提示轻量
                    ToastUtils.show(context, R.drawable.common_toast_fail,"网络连接失败",Toast.LENGTH_SHORT);
                    errorLayout.setVisibility(VISIBLE);
                }
                else if (network)
                {
                    // 连接超时
                    ToastUtils.show(context, R.drawable.common_toast_fail,"视频请求超时",Toast.LENGTH_SHORT);
                    errorLayout.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
            {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading)
            {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason)
            {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason)
            {
                // With repeat-all, each loop back to the start reports a discontinuity, as do
                // seeks, so play re-asserts playback and restarts the tracker each time.
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                //播放位置跳变后继续播放
                play();
            }
        });
        // Binding happens before the address check, so the view holds the new player even when no
        // media is loaded.
        playerView.setPlayer(player);
        // 加载视频
        if(player == null)
        {
            return;
        }
        // A null or empty address leaves the player built and bound but with no media, so later
        // play calls have nothing to play.
        if(TextUtils.isEmpty(videoUrl))
        {
            return;
        }
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);
        // Preparing only starts loading; playback begins on play, resume or a tap.
        player.prepare();
    }

    public void pause()
    {
        if(player == null)
        {
            return;
        }
        player.pause();
        // Dropping the tracker freezes the bar at its last position; play or resume starts a new
        // one.
        releaseProgressTracker();
    }
    //停止播放
    public void stop()
    {
        if(player == null)
        {
            return;
        }
        player.stop();
        // The tracker is dropped here as in pause, so the bar stops updating.
        releaseProgressTracker();
    }

    public void play()
    {
        if(player == null)
        {
            return;
        }
        player.play();
        startProgressTracking();
    }
    public void resume()
    {
        if(player == null)
        {
            return;
        }
        // Setting play-when-ready has the same effect on the player as play, and the tracker is
        // restarted in the same way.
        player.setPlayWhenReady(true);
        startProgressTracking();
    }
    public void release()
    {
        if(player == null)
        {
            return;
        }
        // The field still refers to the released player until initPlayer assigns a new one, so the
        // null guards in the other methods pass after this.
        player.release();
        releaseProgressTracker();
    }


    public void setData(String videoUrl)
    {
        // Only stored here; it takes effect at the next initPlayer.
        this.videoUrl = videoUrl;
    }
}
