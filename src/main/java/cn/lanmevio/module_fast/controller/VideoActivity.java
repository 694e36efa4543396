/*
 * Plays one fixed remote MP4 in a VideoView with standard media controls, starts playback as soon
 * as the activity is created, and shows a short toast when playback ends.
 */
package cn.lanmevio.module_fast.controller;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.hhfp.R;

public class VideoActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videoView = this.findViewById(R.id.vv_video);
        Uri uri = Uri.parse("https://media.example/video/manual/rights2020121601.mp4");
        // The controller and completion listener are set before the URI and start, so both are
        // active from the first frame.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new PlaybackCompletionListener());
        videoView.setVideoURI(uri);
        videoView.start();
    }

    /**
     * An inner class, so it can use VideoActivity.this as the toast context.
     */
    public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer arg0) {
            Toast.makeText(VideoActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
        }
    }
}
