/*
 * Manages a private audio folder whose directory and label arrive as the "path" and "title" intent
 * extras. The screen lists every file in that folder, newest first. From the list the user can
 * play a file in AudioActivity, export a copy to the public Music/Audio folder, or delete it. A
 * file picked in FileSelectTwoActivity is imported into the folder. Imports and exports copy on a
 * plain background thread and report back through the main-looper handler with codes 1–4; the
 * handler hides the loading indicator and reloads the list. getData reads both dirPath and
 * adapter, so it depends on initView and setListener having run before it.
 */
package com.ralrelix.player.activity.encryption;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.BottomSelectDialog;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.R;
import com.ralrelix.player.activity.audio.AudioActivity;
import com.ralrelix.player.adapter.DgAudioEncryptionAdapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.databinding.ActivityVideoEncryptionBinding;
import com.ralrelix.player.utils.FileUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.PermissionManager;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AudioEncryptionActivity extends BaseActivity<ActivityVideoEncryptionBinding> {
    /**
     * Shown as the title bar text and as the first part of the path label.
     */
    String title;
    /**
     * Folder that is listed, imported into and shown in the label; getData, copyFile and setOthers
     * all build a File from it.
     */
    String dirPath;
    DgAudioEncryptionAdapter adapter;

    @Override
    protected ActivityVideoEncryptionBinding getViewBinding() {
        return ActivityVideoEncryptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        dirPath = getIntent().getStringExtra("path");
    }

    @Override
    public void setListener() {
        // Created with no data; getData fills it through setNewData.
        adapter = new DgAudioEncryptionAdapter(null);
        binding.recyData.setLayoutManager(new LinearLayoutManager(this));
        binding.recyData.setAdapter(adapter);

        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImport();
            }
        });

        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The delete icon opens the export/delete menu and the play icon opens the player. Both
        // read the item through the activity's adapter field, which is the same object as the
        // callback's adapter parameter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    remove(AudioEncryptionActivity.this.adapter.getItem(position));
                } else if (view.getId() == R.id.iv_player) {
                    startActivity(new Intent(AudioEncryptionActivity.this, AudioActivity.class)
                            .putExtra("path", AudioEncryptionActivity.this.adapter.getItem(position).getPath()));
                }
            }
        });
        // Tapping anywhere else on a row also plays the file, the same as the play icon.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                startActivity(new Intent(AudioEncryptionActivity.this, AudioActivity.class)
                        .putExtra("path", AudioEncryptionActivity.this.adapter.getItem(position).getPath()));
            }
        });
        // The title bar's "导入" text starts the same import flow as tvImport.
        binding.llTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImport();
            }
        });
    }

    /**
     * Bottom menu with two choices. Position 0 exports a copy and keeps the private file. Position
     * 1 asks for confirmation, then deletes the file and reloads the list.
     */
    private void remove(Video item) {
        new BottomSelectDialog(this, Arrays.asList("导出至系统录音（不删除加密文件）", "删除加密文件"),
                new BottomSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        if (position == 0) {
                            copyToMusic(item);
                        } else if (position == 1) {
                            new PromptThemeDialog(AudioEncryptionActivity.this, "是否删除私密音频?(删除后不可恢复，请谨慎操作)",
                                    new PromptThemeDialog.PromptClickSureListener() {
                                        @Override
                                        public void onSure() {
                                            new File(item.getPath()).delete();
                                            toastMsg("删除成功");
                                            getData();
                                        }

                                        @Override
                                        public void onClose() {

                                        }
                                    }).show();
                        }
                    }
                }).show();
    }

    /**
     * Copies one private file into Music/Audio/ under the public storage root. That directory is
     * created first if it is missing.
     */
    private void copyToMusic(Video video) {
        String exportPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath() + "/Audio/";
        if (!new File(exportPath).exists()) {
            new File(exportPath).mkdirs();
        }

        // The substring starts at the last "/" and so keeps it. For example, "/x/priv/a.mp3" gives
        // "/a.mp3", which is appended to ".../Music/Audio/"; java.io.File collapses the doubled
        // separator.
        int start = video.getPath().lastIndexOf("/");
        File targetFile = FileUtils.generateUniqueFile(new File(exportPath + video.getPath().substring(start, video.getPath().length())));
        File sourceFile = new File(video.getPath());
        // An existing target aborts the export with a toast, before the loading indicator is
        // shown.
        if (targetFile.exists()) {
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return;
        }
        showLoading();

        // Sets the copy's modification time to now and broadcasts a media-scanner request so the
        // system media library sees the new file. It posts 3 on success, or 4 if any exception is
        // thrown.
        new Thread() {
            public void run() {
                super.run();
                try {
                    FileUtils.copyFile(sourceFile, targetFile);
                    if (targetFile.exists()) {
                        targetFile.setLastModified(System.currentTimeMillis());
                    }
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 4;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Asks for the file-manager permission with an explanatory message. Only a grant opens the
     * picker; a denial does nothing.
     */
    private void startImport() {
        PermissionManager.requestPermission(LConstant.getFileManagerPermission(), "请授权所有文件的管理权限，用于将音频，从手机音频转移到私密文件夹中。", new PermissionManager.PermissionCallBack() {
            @Override
            public void onGranted() {
                selectAudio();
            }

            @Override
            public void onDenied() {
            }
        });
    }

    private void selectAudio() {
        // Type 1 is passed to the picker, and request code 120 is what onActivityResult checks
        // for.
        Intent intent = new Intent(this, FileSelectTwoActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 120);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        binding.llTitle.tvTitle.setText(title);
        binding.llTitle.tvRight.setText("导入");
        // Shows the title plus the folder's last name segment. For example, title "Music" with
        // dirPath "/a/b/secret" gives "Music/secret".
        binding.tvPath.setText(title + "/" + new File(dirPath).getName());
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        getData();
        // The feed ad is tagged "file_audio", and onDestroy cancels it by the same tag.
        new Ad_Feed_Utils().show_ad(this, binding.flContent, "file_audio", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ad_Feed_Utils.cancelTag("file_audio");
    }

    /**
     * Builds one Video per entry in dirPath. Each records its path, its duration from
     * FileUtils.getVideoDuration, its modification time, its name and type 2. Nothing is listed if
     * the folder does not exist.
     */
    private void getData() {
        List<Video> videos = new ArrayList<>();
        if (new File(dirPath).exists()) {
            File[] list = new File(dirPath).listFiles();
            for (int i = 0; i < list.length; i++) {
                Video video = new Video();
                video.setPath(list[i].getAbsolutePath());
                video.setDuration(FileUtils.getVideoDuration(list[i].getAbsolutePath()));
                video.setUpdateTime(list[i].lastModified());
                video.setFileName(list[i].getName());
                video.setType(2);
                videos.add(video);
            }
        }
        if (!Utils.isEmptyList(videos)) {
            // Sorts newest first by comparing o2 against o1, reading each modification time again
            // from disk. For example, files with times 100 and 200 are ordered 200, then 100.
            Collections.sort(videos, new Comparator<Video>() {
                @Override
                public int compare(Video o1, Video o2) {
                    return Long.compare(new File(o2.getPath()).lastModified(), new File(o1.getPath()).lastModified());
                }
            });
            binding.recyData.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.recyData.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
        }
        // Always called, even for an empty list, so deleting the last file clears the rows.
        adapter.setNewData(videos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to request 120 with RESULT_OK and a non-null intent. Only the first selected
        // FileBean is imported.
        if (requestCode == 120 && resultCode == RESULT_OK && data != null) {
            List<FileBean> fileBeanList = (List<FileBean>) data.getSerializableExtra("data");
            // A missing or empty selection list, or an empty path, is reported as a failed import.
            if (fileBeanList == null || fileBeanList.isEmpty()) {
                toastMsg("导入失败");
                return;
            }
            String path = fileBeanList.get(0).getPath();
            if (!TextUtils.isEmpty(path)) {
                copyFile(path);
            } else {
                toastMsg("导入失败");
            }
        }
    }

    /**
     * Copies the chosen file into dirPath, creating the folder first if it is missing. The copy
     * keeps the source file's name.
     */
    private void copyFile(String path) {
        if (!new File(dirPath).exists()) {
            new File(dirPath).mkdirs();
        }
        File sourceFile = new File(path);
        File targetFile = new File(dirPath + "/" + sourceFile.getName());
        // An existing file with the same name stops the import instead of overwriting it, and the
        // loading indicator is never shown.
        if (targetFile.exists()) {
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return;
        }
        showLoading();

        new Thread() {
            public void run() {
                super.run();
                try {
                    // On success it posts 1 with the source's absolute path, so the handler can
                    // offer to delete the original; any exception posts 2.
                    FileUtils.copyFile(sourceFile, targetFile);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = sourceFile.getAbsolutePath();
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    // 1/2: import succeeded/failed, 3/4: export succeeded/failed
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread. Every case dismisses the loading indicator that was shown
        // before its thread started.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A copy that ends after the screen is gone shows nothing: its window is gone too.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // After a successful import the list is reloaded first. The user is then asked
                // whether to delete the original source file, and the toast reports whether
                // File.delete succeeded.
                case 1:
                    dismissLoading();
                    getData();
                    String path = msg.obj.toString();
                    new PromptThemeDialog(AudioEncryptionActivity.this, "导入成功。是否删除原文件？（删除后不可恢复，请谨慎操作）",
                            new PromptThemeDialog.PromptClickSureListener() {
                                @Override
                                public void onSure() {
                                    toastMsg(new File(path).delete() ? "删除成功" : "删除失败");
                                }

                                @Override
                                public void onClose() {

                                }
                            }).show();
                    break;
                case 2:
                    dismissLoading();
                    toastMsg("导入失败");
                    break;
                // After an export the private list is reloaded; the exported copy lives outside
                // dirPath.
                case 3:
                    dismissLoading();
                    toastMsg("导出成功");
                    getData();
                    break;
                case 4:
                    dismissLoading();
                    toastMsg("导出失败");
                    break;
            }
        }
    };
}
