/*
 * Drives the per-type folder screen from the launcher under Robolectric: open() taps one of four
 * launcher buttons and builds FileFoldActivity from the intent the launcher started, and tile()
 * lays out its list to reach one folder's row. The tests check that the four default folders
 * appear only after all-files access is granted, that folders can be added, renamed and deleted
 * through dialogs, and that a folder tile starts the screen for its type. NAMES, SCREENS and the
 * button array in open() are all indexed by the same type number 0 to 3, so they must stay in the
 * same order.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.encryption.AudioEncryptionActivity;
import com.ralrelix.player.activity.encryption.DocEncryptionActivity;
import com.ralrelix.player.activity.encryption.FileFoldActivity;
import com.ralrelix.player.activity.encryption.PicEncryptionActivity;
import com.ralrelix.player.activity.encryption.VideoEncryptionActivity;
import com.ralrelix.player.adapter.DGFoldAdapter;
import com.ralrelix.player.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    /**
     * Folder name stems per type: the app root for a type is "." + name, and its default folders
     * are name + "分类" + 一 to 四, as the tests below assert.
     */
    static final String[] NAMES = {"视频", "音频", "图库", "文档"};
    static final Class<?>[] SCREENS = {VideoEncryptionActivity.class, AudioEncryptionActivity.class,
            PicEncryptionActivity.class, DocEncryptionActivity.class};

    /** The launcher's button for this type opens the folder screen. */
    static FileFoldActivity open(int type) throws InterruptedException {
        MainActivity main = Ui.launcher();
        // Indexes the button array by type, so type 1 clicks R.id.btn_audio; Robolectric only
        // records the started intent, so it is replayed into a new FileFoldActivity.
        main.findViewById(new int[]{R.id.btn_video, R.id.btn_audio, R.id.btn_pic, R.id.btn_doc}[type]).performClick();
        return Robolectric.buildActivity(FileFoldActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The tile of this folder (null: the add tile). */
    private static View tile(FileFoldActivity fold, File folder) {
        RecyclerView list = fold.findViewById(R.id.recy_data);
        // The adapter data holds folder paths plus a null entry for the add tile, so indexOf(null)
        // finds that tile; a folder not in the list gives -1, and Ui.row then finds no view
        // holder.
        return Ui.row(list, ((DGFoldAdapter) list.getAdapter()).getData().indexOf(folder == null ? null : folder.getPath()));
    }

    @Test
    public void defaultFoldersAfterAccessIsGranted() throws Exception {
        // Access starts denied, so the import tap must ask before creating anything.
        Ui.allFiles(false);
        FileFoldActivity fold = open(1);
        File root = new File(FileUtils.getAppNamePath(fold, ".音频"));
        assertEquals(View.GONE, fold.findViewById(R.id.recy_data).getVisibility());
        fold.findViewById(R.id.tv_import).performClick();
        // Declining the prompt must leave the ".音频" root uncreated.
        Ui.press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(root.exists());

        fold.findViewById(R.id.tv_import).performClick();
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        IntentForResult r = shadowOf(fold).getNextStartedActivityForResult();
        // Access is granted before the settings result arrives, as when the user switches it on
        // there.
        Ui.allFiles(true);
        shadowOf(fold).receiveResult(r.intent, Activity.RESULT_OK, null);
        Ui.idle();
        for (String n : new String[]{"一", "二", "三", "四"}) {
            assertTrue(new File(root, "音频分类" + n).isDirectory());
        }
        assertEquals(View.VISIBLE, fold.findViewById(R.id.recy_data).getVisibility());
        // Four default folders plus the add tile make five rows.
        assertEquals(5, ((RecyclerView) fold.findViewById(R.id.recy_data)).getAdapter().getItemCount());
    }

    @Test
    public void addRenameAndDeleteFolders() throws Exception {
        FileFoldActivity fold = open(0);
        File root = new File(FileUtils.getAppNamePath(fold, ".视频"));
        fold.findViewById(R.id.tv_import).performClick();
        Ui.idle();
        tile(fold, null).performClick();
        Ui.input("旅行");
        File trip = new File(root, "旅行");
        assertTrue(trip.isDirectory());
        tile(fold, null).performClick();
        Ui.input("旅行");
        assertEquals("该文件夹已存在，请换个名称", ShadowToast.getTextOfLatestToast());

        // A long press on the add tile must be refused and open no dialog, so the latest dialog
        // stays the one captured here.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(tile(fold, null).performLongClick());
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(tile(fold, trip).performLongClick());
        Ui.choose("重命名");
        Ui.input("家庭");
        File home = new File(root, "家庭");
        assertTrue(home.isDirectory());
        assertFalse(trip.exists());
        assertEquals("家庭", ((TextView) tile(fold, home).findViewById(R.id.tv_title)).getText().toString());

        tile(fold, home).performLongClick();
        Ui.choose("删除");
        assertFalse(home.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // A non-empty folder needs one more confirmation: 取消 keeps it, 确定 removes it together with
        // its file.
        File full = new File(root, "视频分类一");
        assertTrue(new File(full, "a.mp4").createNewFile());
        tile(fold, full).performLongClick();
        Ui.choose("删除");
        Ui.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(full.exists());
        tile(fold, full).performLongClick();
        Ui.choose("删除");
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(full.exists());
        // With 家庭 and 视频分类一 removed, three default folders and the add tile remain: 4 rows.
        assertEquals(4, ((RecyclerView) fold.findViewById(R.id.recy_data)).getAdapter().getItemCount());
    }

    @Test
    public void folderTileOpensTheScreenOfItsType() throws Exception {
        for (int type = 0; type < 4; type++) {
            FileFoldActivity fold = open(type);
            fold.findViewById(R.id.tv_import).performClick();
            Ui.idle();
            RecyclerView list = fold.findViewById(R.id.recy_data);
            String path = ((DGFoldAdapter) list.getAdapter()).getItem(0);
            // Row 0 must be a default folder directly under the type's app root, e.g. for type 2 a
            // folder starting with 图库分类 inside ".图库".
            assertEquals(FileUtils.getAppNamePath(fold, "." + NAMES[type]), new File(path).getParent());
            assertTrue(new File(path).getName().startsWith(NAMES[type] + "分类"));
            Ui.row(list, 0).performClick();
            Intent intent = shadowOf(fold).getNextStartedActivity();
            assertEquals(SCREENS[type].getName(), intent.getComponent().getClassName());
            // The started screen must get the title 私密 + name, the type index as an int extra and
            // the folder's path.
            assertEquals("私密" + NAMES[type], intent.getStringExtra("title"));
            assertEquals(type, intent.getIntExtra("type", -1));
            assertEquals(path, intent.getStringExtra("path"));
        }
    }
}
