/*
 * Tests app start-up under Robolectric. Launching the main screen on an empty database seeds one
 * demo video row and one demo music row, starts PlayService, and fills the VIDEO table from files
 * found in external storage. Each test reads the tables through DBManager and the main list's item
 * count, then launches again to show that neither seeding nor scanning adds duplicates.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.app.App;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.service.PlayService;
import com.ralrelix.player.storage.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchSeedsTheDemoRowsOnce() throws Exception {
        MainActivity activity = Ui.launcher();
        List<Video> videos = DBManager.get().getVideoDao().loadAll();
        // Storage holds no video here, so only the demo row exists, stored as type 2.
        assertEquals(1, videos.size());
        assertEquals(2, videos.get(0).getType());
        assertEquals("android.resource://com.ralrelix.player/" + R.raw.default1, videos.get(0).getPath());
        List<Music> music = DBManager.get().getMusicDao().loadAll();
        assertEquals(1, music.size());
        assertEquals("示例音频.mp3", music.get(0).getTitle());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PlayService.class.getName(), service.getComponent().getClassName());
        // with no other videos the demo row stays and shows
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recy_data)).getAdapter().getItemCount());

        // Running the application's onCreate again on the same database must not seed a second
        // time.
        new App().onCreate(app);
        assertEquals(1, DBManager.get().getVideoDao().count());
        assertEquals(1, DBManager.get().getMusicDao().count());
    }

    @Test
    public void scanAddsOncePrunesGoneFilesAndTheDemoRow() throws Exception {
        File a = video("Movies/a.mp4");
        File b = video("DCIM/Camera/b.mp4");
        Ui.launcher();
        List<Video> videos = DBManager.get().getVideoDao().loadAll();
        // Two files were found and the demo row is gone: every stored path is one of the two
        // files.
        assertEquals(2, videos.size());
        for (Video video : videos) {
            assertTrue(video.getPath().equals(a.getPath()) || video.getPath().equals(b.getPath()));
        }

        // A second launch rescans the same files without adding rows.
        Ui.launcher();
        assertEquals(2, DBManager.get().getVideoDao().count());

        // After a file is deleted from disk, the next launch drops its row and the list shows one
        // item.
        assertTrue(a.delete());
        MainActivity activity = Ui.launcher();
        videos = DBManager.get().getVideoDao().loadAll();
        assertEquals(1, videos.size());
        assertEquals(b.getPath(), videos.get(0).getPath());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recy_data)).getAdapter().getItemCount());
    }

    /**
     * Writes 64 zero bytes after creating the folders, so the scan finds a real file at that path.
     */
    static File video(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[64]);
        return file;
    }
}
