package com.ralrelix.player.activity.video;

import android.content.Context;
import android.content.Intent;

import com.ralrelix.player.bean.Video;

/**
 * The private folder's player: SimpleDetailActivity opened with the video's path.
 */
public class VideoPlayerActivity extends SimpleDetailActivity {

    public static void start(Context context, Video video) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("path", video.getPath());
        context.startActivity(intent);
    }
}
