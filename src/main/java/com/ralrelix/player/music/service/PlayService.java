package com.ralrelix.player.music.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.utils.AppCache;
import com.ralrelix.player.storage.db.DBManager;

import java.io.File;
import java.util.List;

/**
 * The music engine: holds the player and the music rows of the database, and hands itself out
 * through AppCache while it runs.
 */
public class PlayService extends Service {

    public interface OnPlayerEventListener {
        /** A new track is prepared; the duration is known. */
        void onChange(Music music);

        void onPlayerStart();

        void onPlayerPause();

        /** The position in milliseconds, once a second while playing. */
        void onPublish(int progress);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private List<Music> musicList;
    // The track that play, next and prev count from; it stays at 0 until a track is chosen.
    private int playingPosition;
    private Music playingMusic;
    private boolean prepared;
    private OnPlayerEventListener listener;

    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (listener != null) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppCache.get().setPlayService(this);
        musicList = DBManager.get().getMusicDao().loadAll();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) {
                listener.onChange(playingMusic);
            }
            start();
        });
        // Without an error listener a failed track also ends here, so only a prepared one moves on.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (prepared) {
                next();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the track at index; an index past either end wraps round the list.
     */
    public void play(int index) {
        if (musicList.isEmpty()) {
            return;
        }
        playingPosition = Math.floorMod(index, musicList.size());
        playingMusic = musicList.get(playingPosition);
        prepared = false;
        try {
            mediaPlayer.reset();
            String path = playingMusic.getPath();
            // Files are stored as plain paths, the demo row as an android.resource URI.
            mediaPlayer.setDataSource(this, path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses or resumes; before any track was chosen it plays the current one (the first).
     */
    public void playPause() {
        if (playingMusic == null) {
            play(playingPosition);
        } else if (isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPlayerPause();
            }
        } else if (prepared) {
            start();
        }
    }

    public void next() {
        play(playingPosition + 1);
    }

    public void prev() {
        play(playingPosition - 1);
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public Music getPlayingMusic() {
        return playingMusic;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    private void start() {
        mediaPlayer.start();
        handler.removeCallbacks(publish);
        handler.post(publish);
        if (listener != null) {
            listener.onPlayerStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(publish);
        mediaPlayer.release();
        AppCache.get().setPlayService(null);
    }
}
