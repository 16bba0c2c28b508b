/*
 * Plays one video full screen with a stock MediaController; playback starts on its own once the
 * VideoView is prepared, and is stopped when the activity is destroyed.
 */
package com.ralrelix.player.activity.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.ralrelix.player.R;

import java.io.File;

/**
 * Plays the "path" extra full screen: a file path, or a URI such as the demo's android.resource one.
 */
public class SimpleDetailActivity extends FragmentActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.video_view);
        String path = getIntent().getStringExtra("path");
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        // A leading slash marks a file path, so "/sdcard/a.mp4" goes through Uri.fromFile, while
        // anything else, such as an android.resource URI, is parsed as it stands.
        videoView.setVideoURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the VideoView's player along with the screen.
        videoView.stopPlayback();
    }
}
