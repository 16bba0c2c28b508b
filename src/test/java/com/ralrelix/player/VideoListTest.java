/*
 * Checks the launcher's video list: without all-files access it shows a request panel and cached
 * rows, and once access is granted through the settings screen it scans storage, lists the videos
 * found page by page and opens a tapped one in a player. ask() drives one round of the request
 * panel and waits for the scan, and assertPlays(), also used by PrivateFilesTest, checks that a
 * player screen loads a given file and plays once prepared.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.video.SimpleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void askThenScanThenPlayFromTheLauncher() throws Exception {
        File clip = AppStartTest.video("Movies/clip.mp4");
        Ui.allFiles(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
        View panel = activity.findViewById(R.id.ll_request_per);
        RecyclerView list = activity.findViewById(R.id.recy_data);
        // Access was taken back, so the panel asking for it must show.
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Denying in settings must leave the panel up and the cached rows in place.
        ask(activity, panel, false);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The cached rows (here the demo row) show until the scan may run
        assertEquals("演示录屏文件", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        ask(activity, panel, true);
        assertEquals(View.GONE, panel.getVisibility());
        // After the grant the scan finds only clip.mp4, which replaces the demo row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Ui.row(list, 0);
        assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertPlays(Robolectric.buildActivity(SimpleDetailActivity.class, open).setup().get(), clip);
    }

    private void ask(Activity activity, View panel, boolean grant) throws InterruptedException {
        panel.performClick();
        // The panel's prompt must be confirmed before the settings screen is started.
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, r.intent.getAction());
        // Access is set before the result arrives, as if the user had switched it in settings.
        Ui.allFiles(grant);
        shadowOf(activity).receiveResult(r.intent, Activity.RESULT_OK, null);
        Ui.idle();
        Ui.scanned(activity);
    }

    @Test
    public void longListShowsPageByPage() throws Exception {
        for (int i = 0; i < 25; i++) {
            AppStartTest.video("Movies/v" + i + ".mp4");
        }
        MainActivity activity = Ui.launcher();
        RecyclerView list = activity.findViewById(R.id.recy_data);
        // 25 videos show as a first page of 20.
        assertEquals(20, list.getAdapter().getItemCount());
        // Laying the list out binds row 19, the last loaded one, which is expected to load the
        // remaining 5 once the looper runs.
        Ui.row(list, 19);
        Ui.idle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    static void assertPlays(Activity player, File file) {
        VideoView video = player.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(Uri.fromFile(file).toString(), shadow.getVideoURIString());
        // Robolectric does not prepare media by itself, so the prepared callback is called by hand
        // with a null player; the screen's listener must then start playback.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
    }
}
