/*
 * Plays the video at the injected url full screen with ExoPlayer, with a back button that closes
 * the screen. onCreate binds the views, then either shows a toast and stops when url is empty, or
 * builds the player, attaches it to the view and starts playback at once. On the empty path the
 * player field stays null, so onPause and onDestroy check it before they pause or release it.
 */
package cn.lanmevio.module_fast.controller;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import unnamed.R;

/**
 * 视频播放：全屏播放 "url" 指向的视频（首页视频位、不良资产介绍视频），带播放控制和返回
 */
@Route(path = "/fast/WebVideo")
public class WebVideoActivity extends BaseActivity implements View.OnClickListener {

    @Autowired(name = "url")
    public String url;

    public StyledPlayerView playerView;
    public AppCompatImageView backButton;
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_activity_web_video);
        // Injection must come before the url check below, since url is only filled from the intent
        // here.
        ARouter.getInstance().inject(this);
        playerView = findViewById(R.id.pv_web_video);
        backButton = findViewById(R.id.iv_web_video_back);
        backButton.setOnClickListener(this);
        // Without an address there is nothing to play: the screen says so and stays empty.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "视频地址不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // A playback error only shows a toast; the screen stays open with the player intact.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Toast.makeText(WebVideoActivity.this, "视频播放失败", Toast.LENGTH_SHORT).show();
            }
        });
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player's resources, and setting the field to null makes the null
        // checks treat the player as gone.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_web_video_back) {
            finish();
        }
    }
}
