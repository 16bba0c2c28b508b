/*
 * Runs each private-file screen (video, audio, picture, document) through importing, listing,
 * exporting, opening and deleting a file, plus failure paths and FileUtils helpers. screen()
 * reaches a screen the way a user does, through FoldersTest.open and the first default folder.
 * pick() answers the screen's import request with a picker result, and importFile() waits for the
 * background copy and answers the delete-original prompt. export() and delete() act through the
 * options dialog behind a row's iv_del. Files live under Robolectric's external storage via sd()
 * and file(), and setUp resets FileProvider's cache before every test.
 */
package com.ralrelix.player;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.activity.audio.AudioActivity;
import com.ralrelix.player.activity.encryption.FileFoldActivity;
import com.ralrelix.player.activity.encryption.FileSelectTwoActivity;
import com.ralrelix.player.activity.video.VideoPlayerActivity;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PrivateFilesTest {

    @Before
    public void setUp() {
        // The PDF view intent and the picture import below both build FileProvider URIs, so the
        // cache must hold this test's storage root, not an earlier test's.
        Ui.freshFileProvider();
    }

    /** Launcher -> folder screen of this type -> default folders -> first folder's screen. */
    private static Activity screen(int type) throws Exception {
        FileFoldActivity fold = FoldersTest.open(type);
        fold.findViewById(R.id.tv_import).performClick();
        Ui.idle();
        Ui.row(fold.findViewById(R.id.recy_data), 0).performClick();
        // SCREENS holds Class<?>, so it is cast to build the screen from the intent the folder
        // tile started.
        return Robolectric.buildActivity((Class<? extends Activity>) FoldersTest.SCREENS[type],
                shadowOf(fold).getNextStartedActivity()).setup().get();
    }

    private static File sd(String path) {
        // Paths are relative to Robolectric's external storage root, which each test gets afresh.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Creates the parent folders first and fills the file with size zero bytes, so later length()
     * checks on copies compare against size.
     */
    private static File file(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static File folder(Activity a) {
        // The folder a screen lists comes from the path extra that the folder tile put in its
        // intent.
        return new File(a.getIntent().getStringExtra("path"));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recy_data);
    }

    /** Taps 导入 and answers with src: the picker's result (type 0, 1, 3) or the system image picker's. */
    private static void pick(Activity a, int type, File src) {
        a.findViewById(R.id.tv_right).performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        Intent result = new Intent();
        // Pictures come back from the system picker as a file URI; types 0, 1 and 3 go through
        // FileSelectTwoActivity, whose type extra is min(type, 2): 0 and 1 stay as they are,
        // documents (3) send 2.
        if (type == 2) {
            assertEquals(Intent.ACTION_PICK, r.intent.getAction());
            assertEquals("image/*", r.intent.getType());
            result.setData(Uri.fromFile(src));
        } else {
            assertEquals(FileSelectTwoActivity.class.getName(), r.intent.getComponent().getClassName());
            assertEquals(Math.min(type, 2), r.intent.getIntExtra("type", -1));
            // The picker's answer is a serializable list of FileBean under "data", here a single
            // entry describing src.
            result.putExtra("data", (Serializable) Arrays.asList(new FileBean(1, src.getName(), src.getPath(), src.length(), 0, 0)));
        }
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, result);
    }

    /** Imports src, waits for the copy and answers the "delete the original?" prompt. */
    private static void importFile(Activity a, int type, File src, int answer) throws Exception {
        // Rows are counted first because the copy runs on another thread; waitFor polls until a
        // row is added or about 5 s pass (250 × 20 ms).
        int rows = list(a).getAdapter().getItemCount();
        pick(a, type, src);
        Ui.waitFor(() -> list(a).getAdapter().getItemCount() > rows);
        assertTrue(new File(folder(a), src.getName()).exists());
        assertEquals("导入成功。是否删除原文件？（删除后不可恢复，请谨慎操作）", shadowOf(Ui.dialog()).getMessage().toString());
        Ui.press(answer);
        // 确定 deletes the original and 取消 keeps it, so the expected existence is exactly answer ==
        // BUTTON_NEGATIVE.
        assertEquals(answer == AlertDialog.BUTTON_NEGATIVE, src.exists());
    }

    private static void export(Activity a, String option) throws Exception {
        export(a, option, "导出成功");
    }

    private static void export(Activity a, String option, String toast) throws Exception {
        // Clearing toasts lets waitFor react only to the toast this export produces.
        ShadowToast.reset();
        // A row's iv_del opens the options dialog that holds both the export and the delete
        // choices.
        Ui.row(list(a), 0).findViewById(R.id.iv_del).performClick();
        Ui.choose(option);
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** 删除加密文件 asks first; 确定 removes the file and the list shows the empty panel. */
    private static void delete(Activity a, File copy) {
        Ui.row(list(a), 0).findViewById(R.id.iv_del).performClick();
        Ui.choose("删除加密文件");
        // Choosing the option alone must not delete; only 确定 in the confirmation does.
        assertTrue(copy.exists());
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(copy.exists());
        assertEquals(View.GONE, list(a).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void videoFolder() throws Exception {
        Activity a = screen(0);
        File copy = new File(folder(a), "clip.mp4");
        // The duration is registered on the copy's path before importing: the row is expected to
        // read it from the copy, and 26000 ms shows as 00:26.
        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), METADATA_KEY_DURATION, "26000");
        importFile(a, 0, file(sd("Movies/clip.mp4"), 100), AlertDialog.BUTTON_POSITIVE);
        View row = Ui.row(list(a), 0);
        assertEquals("clip", text(row, R.id.tv_file_name));
        assertEquals("00:26", text(row, R.id.tv_long_time));
        // A fresh copy is expected to show today's date in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.tv_file_time));

        export(a, "导出至相册（不删除加密文件）");
        // Exporting twice must not overwrite: the second copy in DCIM/Camera is named clip(1).mp4,
        // and both keep all 100 bytes.
        export(a, "导出至相册（不删除加密文件）");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertEquals(100, new File(camera, "clip.mp4").length());
        assertEquals(100, new File(camera, "clip(1).mp4").length());

        Ui.row(list(a), 0).findViewById(R.id.iv_player).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        // The player must load the encrypted copy, since importFile already deleted the original.
        VideoListTest.assertPlays(Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get(), copy);
        delete(a, copy);
    }

    @Test
    public void audioFolder() throws Exception {
        Activity a = screen(1);
        File copy = new File(folder(a), "song.mp3");
        // 61000 ms is 1 min 1 s, shown as 01:01.
        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), METADATA_KEY_DURATION, "61000");
        importFile(a, 1, file(sd("Music/song.mp3"), 10), AlertDialog.BUTTON_POSITIVE);
        assertEquals("01:01", text(Ui.row(list(a), 0), R.id.tv_long_time));

        export(a, "导出至系统录音（不删除加密文件）");
        export(a, "导出至系统录音（不删除加密文件）");
        File music = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Audio");
        assertTrue(new File(music, "song.mp3").exists());
        assertTrue(new File(music, "song(1).mp3").exists());

        // Tapping the row and tapping iv_player must both start a screen with the copy's path; the
        // first is checked to be AudioActivity.
        Ui.row(list(a), 0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(copy.getPath(), intent.getStringExtra("path"));
        Ui.row(list(a), 0).findViewById(R.id.iv_player).performClick();
        assertEquals(copy.getPath(), shadowOf(a).getNextStartedActivity().getStringExtra("path"));
        delete(a, copy);
    }

    @Test
    public void pictureFolder() throws Exception {
        Activity a = screen(2);
        File copy = new File(folder(a), "photo.jpg");
        importFile(a, 2, file(sd("DCIM/photo.jpg"), 10), AlertDialog.BUTTON_POSITIVE);

        export(a, "导出至系统相册（不删除加密文件）");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/photo.jpg").exists());

        Ui.row(list(a), 0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The picture viewer receives the copy's path as a one-item serializable list under
        // "list".
        assertEquals(Arrays.asList(copy.getPath()), intent.getSerializableExtra("list"));
        delete(a, copy);
    }

    @Test
    public void documentFolder() throws Exception {
        Activity a = screen(3);
        File copy = new File(folder(a), "report.pdf");
        // 1536 bytes is 1536 / 1024 = 1.5 KB, shown after the date with two spaces.
        importFile(a, 3, file(sd("Download/report.pdf"), 1536), AlertDialog.BUTTON_POSITIVE);
        View row = Ui.row(list(a), 0);
        assertEquals("PDF", text(row, R.id.tv_tag));
        assertEquals("report.pdf", text(row, R.id.tv_file_name));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "  1.5 KB", text(row, R.id.tv_file_time));

        export(a, "导出至系统文档（不删除加密文件）");
        assertEquals(1536, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "report.pdf").length());

        Ui.row(list(a), 0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The document is handed to other apps as a content URI under the app's FileProvider
        // authority, typed application/pdf.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.ralrelix.player.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/.文档/" + folder(a).getName() + "/report.pdf"));
        assertEquals("application/pdf", intent.getType());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent, so the second tap must end in the 未知错误 toast instead of a
        // crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.row(list(a), 0).performClick();
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        delete(a, copy);
    }

    @Test
    public void importRefusesATakenNameAndListsNewestFirst() throws Exception {
        for (int type = 0; type < 4; type++) {
            Activity a = screen(type);
            // old.dat is written straight into the folder and backdated one day (86400000 ms), so
            // the imported new.dat must list above it.
            File old = file(new File(folder(a), "old.dat"), 1);
            old.setLastModified(System.currentTimeMillis() - 86400000L);
            File src = file(sd("Download/new.dat"), 1);
            // 取消 keeps the source so the same file can be picked again below.
            importFile(a, type, src, AlertDialog.BUTTON_NEGATIVE);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(a).getAdapter();
            for (int i = 0; i < 2; i++) {
                Object item = adapter.getItem(i);
                // The video adapter holds Video items; the other screens hold path strings.
                String path = item instanceof Video ? ((Video) item).getPath() : (String) item;
                assertEquals(i == 0 ? "new.dat" : "old.dat", new File(path).getName());
            }
            ShadowToast.reset();
            pick(a, type, src);
            // A file whose name is already taken in the folder is refused with a toast and adds no
            // row.
            assertEquals("当前文件已存在，请选择其他文件进行导入", ShadowToast.getTextOfLatestToast());
            assertEquals(2, adapter.getItemCount());
        }
    }

    @Test
    public void failedImportsAndExportsSaySo() throws Exception {
        Activity a = screen(0);
        ShadowToast.reset();
        // gone.mp4 is never written, so the copy fails and no row appears.
        pick(a, 0, sd("Movies/gone.mp4"));
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("导入失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(a).getAdapter().getItemCount());

        importFile(a, 0, file(sd("Movies/clip.mp4"), 1), AlertDialog.BUTTON_POSITIVE);
        // A zero-byte file named Camera takes the place of the DCIM/Camera folder, so the export
        // cannot create its target, reports 导出失败 and leaves the encrypted copy in place.
        file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), 0);
        export(a, "导出至相册（不删除加密文件）", "导出失败");
        assertTrue(new File(folder(a), "clip.mp4").exists());

        // A picked picture whose provider gives no file path
        Activity pictures = screen(2);
        pictures.findViewById(R.id.tv_right).performClick();
        // FileProvider yields a content URI rather than a file URI.
        Intent picked = new Intent().setData(FileProvider.getUriForFile(pictures, "com.ralrelix.player.fileprovider",
                file(sd("DCIM/photo.jpg"), 1)));
        shadowOf(pictures).receiveResult(shadowOf(pictures).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Checked right after the result with no waiting, so this refusal must be shown on the
        // main thread before any copy.
        assertEquals("导入失败", ShadowToast.getTextOfLatestToast());
    }

    /** 32 entries in dir, their times in an order that breaks a sort which never answers "same time". */
    private static void sameTimes(File dir) throws Exception {
        // Only three distinct times (0, 1 and 2 s) over 32 entries, so many pairs tie; 32 is the
        // array size at which Java's TimSort stops using plain insertion sort and starts merging
        // runs, where a comparator that never returns 0 can make it throw.
        int[] seconds = {0, 1, 1, 0, 2, 1, 2, 1, 1, 1, 1, 1, 1, 0, 0, 1, 2, 0, 0, 2, 2, 2, 1, 2, 2, 2, 1, 2, 0, 2, 1, 1};
        for (int i = 0; i < seconds.length; i++) {
            assertTrue(new File(dir, "f" + i).mkdirs());
        }
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            // Times are assigned in listFiles order, not in creation order.
            files[i].setLastModified(1600000000000L + seconds[i] * 1000L);
        }
    }

    @Test
    public void entriesWithTheSameTimeStillList() throws Exception {
        for (int type : new int[]{0, 1, 3}) {
            File dir = sd("private" + type);
            sameTimes(dir);
            // Opens each screen directly on dir through the path extra, bypassing the folder flow.
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) FoldersTest.SCREENS[type],
                    new Intent().putExtra("path", dir.getPath())).setup().get();
            assertEquals(32, list(a).getAdapter().getItemCount());
        }
        // The same 32 entries as folders under the video root: the folder screen lists them plus
        // the add tile, 33 rows.
        sameTimes(new File(FileUtils.getAppNamePath(RuntimeEnvironment.getApplication(), ".视频")));
        assertEquals(33, list(FoldersTest.open(0)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileAnImportCopiesAsksNothingAfterwards() throws Exception {
        for (int type = 0; type < 4; type++) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) FoldersTest.SCREENS[type],
                    new Intent().putExtra("path", sd("private" + type).getPath())).setup();
            pick(screen.get(), type, file(sd("Download/new" + type + ".dat"), 1));
            // Reads the screen's private handler field and waits up to 5 s until a message with
            // what 1 is queued; it stays unrun because the main looper is not idled in this loop.
            Handler copyDone = ReflectionHelpers.getField(screen.get(), "handler");
            for (int i = 0; i < 250 && !copyDone.hasMessages(1); i++) {
                Thread.sleep(20);
            }
            // The screen is destroyed before idle() runs that queued message, so no
            // PromptThemeDialog may appear for a screen that is gone.
            screen.pause().stop().destroy();
            Ui.idle();
            assertFalse(ShadowDialog.getLatestDialog() instanceof PromptThemeDialog);
        }
    }

    @Test
    public void fileUtilsEdgeCases() throws Exception {
        File src = file(sd("x.mp4"), 5);
        File dir = sd("a/b");
        // copyFile must create the missing a/b folders itself.
        FileUtils.copyFile(src, new File(dir, "x.mp4"));
        assertEquals(5, new File(dir, "x.mp4").length());
        // generateUniqueFile returns a free name unchanged and otherwise inserts (n) before the
        // extension, counting past taken names: x.mp4 gives x(1).mp4, then x(2).mp4 once x(1).mp4
        // exists; a name without an extension gets the suffix at its end.
        assertEquals(new File(dir, "y.mp4"), FileUtils.generateUniqueFile(new File(dir, "y.mp4")));
        assertEquals("x(1).mp4", FileUtils.generateUniqueFile(new File(dir, "x.mp4")).getName());
        file(new File(dir, "x(1).mp4"), 0);
        assertEquals("x(2).mp4", FileUtils.generateUniqueFile(new File(dir, "x.mp4")).getName());
        assertEquals("README(1)", FileUtils.generateUniqueFile(file(new File(dir, "README"), 0)).getName());
        // deleteDirectory removes a together with its contents and reports true.
        assertTrue(FileUtils.deleteDirectory(sd("a")));
        assertFalse(sd("a").exists());

        // Without registered metadata the duration is 0.
        assertEquals(0, FileUtils.getVideoDuration(src.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(src.getPath(), METADATA_KEY_DURATION, "26000");
        assertEquals(26000, FileUtils.getVideoDuration(src.getPath()));
        // A file URI resolves to its own path.
        assertEquals(src.getPath(), FileUtils.getRealPath(RuntimeEnvironment.getApplication(), Uri.fromFile(src)));
    }
}
