/*
 * Tests the audio screen under Robolectric in two modes: one file opened from an audio folder, and
 * the database list played through PlayService from the main screen. ShadowMediaPlayer gets fixed
 * durations, so total times are known. The main clock moves only when a test advances it, so
 * current time and seek bar progress can be checked second by second. The helpers read text views,
 * treat the play button's selected state as playing, and fake a thumb drag through the seek bar's
 * listener.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.audio.AudioActivity;
import com.ralrelix.player.activity.encryption.AudioEncryptionActivity;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.service.PlayService;
import com.ralrelix.player.storage.db.DBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    private Activity screen;
    /**
     * Kept so tearDown can restore the default zone that setUp replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // The clock moves only when the test moves it; a half-hour zone shows a shifted mm:ss.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // Example: 5000 ms formatted in a +05:30 zone would read 30:05. The expected 00:05 holds
        // only if formatting uses UTC, as SystemUtils.formatTime does.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Ui.freshFileProvider();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static File song() throws Exception {
        // An empty file, so any duration comes from the ShadowMediaPlayer info each test sets.
        File file = new File(Environment.getExternalStorageDirectory(), "player/.音频/音频分类一/song.mp3");
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private static void seconds(int s) {
        // Runs every main-looper task due in the next s seconds; playback time and UI updates
        // advance only this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean playing() {
        return screen.findViewById(R.id.iv_play).isSelected();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        // Idles after the click so posted UI updates run before the asserts.
        Ui.idle();
    }

    /** A drag of the thumb: start, move to progress, wait, let go. */
    private SeekBar drag(int progress, int waitSeconds) {
        SeekBar bar = screen.findViewById(R.id.sb_progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop are called on the listener directly, as a touch would. The check after
        // the wait shows that player updates do not move the thumb while it is held.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        seconds(waitSeconds);
        assertEquals(progress, bar.getProgress());
        listener.onStopTrackingTouch(bar);
        return bar;
    }

    @Test
    public void singleFilePlayerPlaysPausesSeeksAndShares() throws Exception {
        File song = song();
        // Every data source lasts 75000 ms, shown as 01:15.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(75000, 0));
        AudioEncryptionActivity folder = Robolectric.buildActivity(AudioEncryptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioEncryptionActivity.class)
                        .putExtra("title", "音频").putExtra("path", song.getParent())).setup().get();
        // Tapping the first row starts the audio screen, which is then built from that recorded
        // intent.
        Ui.row(folder.findViewById(R.id.recy_data), 0).performClick();
        screen = Robolectric.buildActivity(AudioActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        Ui.idle();
        assertEquals("song.mp3", text(R.id.tv_title));
        assertEquals("01:15", text(R.id.tv_total_time));
        assertTrue(playing());
        seconds(5);
        assertEquals("00:05", text(R.id.tv_current_time));
        SeekBar bar = screen.findViewById(R.id.sb_progress);
        // Progress is in milliseconds: 5 s of play gives 5000.
        assertEquals(5000, bar.getProgress());

        tap(R.id.iv_play);
        assertFalse(playing());
        assertTrue(screen.findViewById(R.id.iv_play).isEnabled());
        // While paused, the drag to 40000 is not kept and progress returns to 0. After resuming,
        // play continues from 5 s, so one second later the time reads 00:06.
        drag(40000, 1);
        assertEquals(0, bar.getProgress());
        tap(R.id.iv_play);
        assertTrue(playing());
        seconds(1);
        assertEquals("00:06", text(R.id.tv_current_time));

        // While playing, the drag seeks: 30 s plus one second reads 00:31 and progress 31000.
        drag(30000, 1);
        seconds(1);
        assertEquals("00:31", text(R.id.tv_current_time));
        assertEquals(31000, bar.getProgress());

        tap(R.id.iv_share);
        // Share opens a chooser wrapping ACTION_SEND, whose stream is a content uri ending in the
        // file name.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/song.mp3"));

        tap(R.id.iv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void musicPlayerPlaysTheDatabaseListThroughTheService() throws Exception {
        File song = song();
        Music music = new Music();
        music.setTitle("song");
        music.setPath(song.getPath());
        DBManager.get().getMusicDao().insert(music);
        // The demo row is already in the table before launch and comes first, ahead of the song
        // inserted here.
        Music demo = DBManager.get().getMusicDao().loadAll().get(0);
        assertTrue(demo.getPath().startsWith("android.resource://"));
        // Durations are set per data source: 26000 ms for the demo resource uri and 75000 ms for
        // the song's file uri, shown as 00:26 and 01:15.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(demo.getPath())), new ShadowMediaPlayer.MediaInfo(26000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo(75000, 0));

        MainActivity launcher = Ui.launcher();
        // Robolectric only records started services, so the service is created here for the screen
        // to reach.
        Robolectric.setupService(PlayService.class);
        launcher.findViewById(R.id.btn_music).performClick();
        screen = Robolectric.buildActivity(AudioActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        Ui.idle();

        // The list does not play until play is tapped; it then starts at the first row, the demo.
        tap(R.id.iv_play);
        assertEquals(demo.getTitle(), text(R.id.tv_title));
        assertEquals("00:26", text(R.id.tv_total_time));
        assertTrue(playing());
        seconds(2);
        assertEquals("00:02", text(R.id.tv_current_time));
        tap(R.id.iv_play);
        assertFalse(playing());
        // While paused, two more seconds leave the time at 00:02.
        seconds(2);
        assertEquals("00:02", text(R.id.tv_current_time));
        tap(R.id.iv_play);
        assertTrue(playing());
        // A drag with no wait while playing: it seeks to 20 s, then reads 00:21 a second later.
        drag(20000, 0);
        seconds(1);
        assertEquals("00:21", text(R.id.tv_current_time));
        assertEquals(21000, ((SeekBar) screen.findViewById(R.id.sb_progress)).getProgress());

        // Next and prev wrap around the two rows and keep playing; moving to the song shows 00:00.
        tap(R.id.iv_next);
        assertEquals("song", text(R.id.tv_title));
        assertEquals("01:15", text(R.id.tv_total_time));
        assertEquals("00:00", text(R.id.tv_current_time));
        tap(R.id.iv_next);
        assertEquals(demo.getTitle(), text(R.id.tv_title));
        tap(R.id.iv_prev);
        assertEquals("song", text(R.id.tv_title));
        tap(R.id.iv_prev);
        assertEquals(demo.getTitle(), text(R.id.tv_title));
        assertTrue(playing());

        tap(R.id.iv_back);
        assertTrue(screen.isFinishing());
    }
}
