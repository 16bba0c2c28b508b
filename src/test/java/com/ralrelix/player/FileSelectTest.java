/*
 * Tests the file picker under Robolectric for videos, audio and documents. A scan of external
 * storage fills its adapter, a tap checks one row, and confirm returns the checked file. A panel
 * asks for all-files access while it is missing, and a keyword search narrows the list. The scan
 * is delayed and runs off the main thread, so scan moves the main clock and then waits for data.
 * Files are created empty, since only names and tags are checked.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.encryption.FileSelectTwoActivity;
import com.ralrelix.player.activity.encryption.VideoEncryptionActivity;
import com.ralrelix.player.bean.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FileSelectTest {

    private static void file(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The scan starts 1000 ms after access and runs on its own thread. */
    private static void scan(FileSelectTwoActivity activity) throws InterruptedException {
        // Passes the 1000 ms delay on the main clock, then waits until results reach the adapter.
        // The condition is only met when at least one matching file exists.
        idleFor(1000);
        Ui.waitFor(() -> !activity.adapter.getData().isEmpty());
    }

    private static Set<String> names(FileSelectTwoActivity activity) {
        // Collected as a set, so the check ignores the order in which the scan lists files.
        Set<String> names = new TreeSet<>();
        for (FileBean bean : activity.adapter.getData()) {
            names.add(bean.getDisplayName());
        }
        return names;
    }

    private static boolean checked(RecyclerView list, int position) {
        ImageView check = Ui.row(list, position).findViewById(R.id.iv_check);
        // A row reads as checked when its icon was built from the checked drawable resource.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.vlibrary_icon_checked;
    }

    @Test
    public void importPickerReturnsTheTappedVideo() throws Exception {
        // One video in Movies and one in DCIM/Camera, so the scan is shown to cover both folders.
        for (String path : new String[]{"Movies/a.mp4", "DCIM/Camera/b.mp4"}) {
            file(path);
        }
        String dir = new File(Environment.getExternalStorageDirectory(), "player/.视频/视频分类一").getPath();
        VideoEncryptionActivity folder = Robolectric.buildActivity(VideoEncryptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoEncryptionActivity.class)
                        .putExtra("title", "视频").putExtra("path", dir)).setup().get();
        // Import starts the picker for a result, and the picker is built from that recorded
        // intent.
        folder.findViewById(R.id.tv_import).performClick();
        Ui.idle();
        IntentForResult pick = shadowOf(folder).getNextStartedActivityForResult();
        FileSelectTwoActivity activity = Robolectric.buildActivity(FileSelectTwoActivity.class, pick.intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_data);
        // This test never calls Ui.allFiles(false), so access counts as granted and the panel is
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_permission).getVisibility());
        scan(activity);
        assertEquals(Set.of("a.mp4", "b.mp4"), names(activity));

        // Selection is single: checking row 0 after row 1 unchecks row 1.
        Ui.row(list, 1).findViewById(R.id.cl_view).performClick();
        assertTrue(checked(list, 1));
        Ui.row(list, 0).findViewById(R.id.cl_view).performClick();
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));

        // Confirm finishes with RESULT_OK and a data extra listing only the checked item, row 0's
        // bean.
        activity.findViewById(R.id.tv_right).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<?> data = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(List.of(activity.adapter.getData().get(0)), new ArrayList<>(data));
    }

    @Test
    public void permissionPanelAsksUntilGranted() throws Exception {
        file("Music/e.mp3");
        // Access is denied, so the panel shows before any scan.
        Ui.allFiles(false);
        FileSelectTwoActivity activity = Robolectric.buildActivity(FileSelectTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileSelectTwoActivity.class).putExtra("type", 1)).setup().get();
        View panel = activity.findViewById(R.id.ll_permission);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The link opens a dialog whose positive button asks for the all-files access settings
        // screen for a result.
        activity.findViewById(R.id.tv_permission).performClick();
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        // RESULT_OK alone does not hide the panel while access is still denied, because the screen
        // checks access again instead of trusting the result code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.tv_permission).performClick();
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        request = shadowOf(activity).getNextStartedActivityForResult();
        // Access is granted before the result returns, so the panel hides and the scan then finds
        // the one audio file.
        Ui.allFiles(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals(View.GONE, panel.getVisibility());
        scan(activity);
        assertEquals(Set.of("e.mp3"), names(activity));
    }

    @Test
    public void searchFiltersDocumentsByName() throws Exception {
        for (String path : new String[]{"Documents/report.pdf", "Documents/Report.docx", "Download/plan.txt"}) {
            file(path);
        }
        // Type 2 lists documents: pdf, docx and txt files from Documents and Download.
        FileSelectTwoActivity activity = Robolectric.buildActivity(FileSelectTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileSelectTwoActivity.class).putExtra("type", 2)).setup().get();
        scan(activity);
        assertEquals(Set.of("report.pdf", "Report.docx", "plan.txt"), names(activity));

        // Confirm with nothing checked shows a toast and leaves the screen open.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择导入文件", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_keyword)).setText("report");
        // The keyword match is case-sensitive: report keeps report.pdf but drops Report.docx and
        // plan.txt. The 300 ms idle lets the filtered list arrive.
        activity.findViewById(R.id.tv_search).performClick();
        idleFor(300);
        assertEquals(Set.of("report.pdf"), names(activity));
        TextView tag = Ui.row(activity.findViewById(R.id.recy_data), 0).findViewById(R.id.tv_tag);
        // The row's tag reads PDF for report.pdf.
        assertEquals("PDF", tag.getText().toString());

        ((EditText) activity.findViewById(R.id.et_keyword)).setText("");
        // An empty keyword brings back all three files.
        activity.findViewById(R.id.tv_search).performClick();
        idleFor(300);
        assertEquals(3, activity.adapter.getData().size());
    }
}
