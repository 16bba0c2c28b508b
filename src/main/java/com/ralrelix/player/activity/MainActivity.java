/*
 * Wires the launcher's five buttons: each of the four folder buttons starts FileFoldActivity with
 * its array index as the int "type" extra, and the music button starts AudioActivity.
 */
package com.ralrelix.player.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralrelix.player.R;
import com.ralrelix.player.activity.audio.AudioActivity;
import com.ralrelix.player.activity.encryption.FileFoldActivity;

/**
 * Launcher: the local video list, the four private folders (type 0 to 3) and the music player.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Array order sets the type: btn_video sends 0, btn_audio 1, btn_pic 2 and btn_doc 3.
        int[] folds = {R.id.btn_video, R.id.btn_audio, R.id.btn_pic, R.id.btn_doc};
        for (int i = 0; i < folds.length; i++) {
            // A lambda can capture only an effectively final local, and i changes on each pass.
            final int type = i;
            findViewById(folds[i]).setOnClickListener(v ->
                    startActivity(new Intent(this, FileFoldActivity.class).putExtra("type", type)));
        }
        findViewById(R.id.btn_music).setOnClickListener(v -> startActivity(new Intent(this, AudioActivity.class)));
    }
}
