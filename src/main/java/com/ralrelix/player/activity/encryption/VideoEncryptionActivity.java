/*
 * Keeps a private folder of videos, given by the "path" extra, and lets the user list, play,
 * import into and export out of it. getData rebuilds the newest-first list from the folder's files
 * and switches between the list and the empty view. Import goes from the permission request to a
 * file picker, then a background copy into the folder. Export copies a file into the public camera
 * folder on a background thread. Both copy threads report back through the main-thread handler
 * with codes 1–4, and that handler hides the loading state and refreshes the list.
 */
package com.ralrelix.player.activity.encryption;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.BottomSelectDialog;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.R;
import com.ralrelix.player.activity.video.VideoPlayerActivity;
import com.ralrelix.player.adapter.DgVideoEncryptionAdapter;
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

public class VideoEncryptionActivity extends BaseActivity<ActivityVideoEncryptionBinding> {

    /**
     * Screen title from the "title" extra; setOthers shows it in the title bar and at the start of
     * the path label.
     */
    String title;
    /**
     * Folder from the "path" extra; getData lists it and copyFile imports into it, so every file
     * inside is shown as a video.
     */
    String dirPath;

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
        // The adapter is created here, and getData and the item click handler use it, so this must
        // run before setOthers calls getData.
        adapter = new DgVideoEncryptionAdapter(null);
        binding.recyData.setLayoutManager(new LinearLayoutManager(this));
        binding.recyData.setAdapter(adapter);
        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startImport();
            }
        });
        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One listener serves both child views of a row: the delete icon opens the export/delete
        // menu and the player icon opens playback of that row's video.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    remove(VideoEncryptionActivity.this.adapter.getItem(position));
                } else if (view.getId() == R.id.iv_player) {
                    VideoPlayerActivity.start(VideoEncryptionActivity.this, VideoEncryptionActivity.this.adapter.getItem(position));
                }
            }
        });
        binding.llTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startImport();
            }
        });
    }

    /**
     * Menu index 0 exports a copy and keeps the encrypted file; index 1 asks for confirmation,
     * deletes the file and reloads the list so the row disappears.
     */
    private void remove(Video item) {
        new BottomSelectDialog(this
                , Arrays.asList("导出至相册（不删除加密文件）", "删除加密文件"), new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    copyToDCIM(item);
                }else if (position == 1) {
                    new PromptThemeDialog(VideoEncryptionActivity.this, "是否删除私密视频?(删除后不可恢复，请谨慎操作)", new PromptThemeDialog.PromptClickSureListener() {
                        @Override
                        public void onSure() {
                            File file = new File(item.getPath());
                            file.delete();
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

    private void copyToDCIM(Video video) {
        // Trailing slash is kept so the file name can be appended directly.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera/";
        // The substring from the last slash includes the slash, so "/dir/a.mp4" yields "/a.mp4"
        // and the target becomes ".../DCIM/Camera//a.mp4"; java.io.File collapses the doubled
        // separator.
        int index = video.getPath().lastIndexOf("/");
        File targetFile = FileUtils.generateUniqueFile(new File(filePath + video.getPath().substring(index, video.getPath().length())));
        File originFile = new File(video.getPath());
        // If the resolved target already exists, nothing is copied and no thread or loading state
        // is started.
        if (targetFile.exists()) {
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return;
        }
        showLoading();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    FileUtils.copyFile(originFile, targetFile);
                    // Stamps the exported copy with the current time so it gets a fresh
                    // modification time rather than the source's.
                    if (targetFile.exists()) targetFile.setLastModified(System.currentTimeMillis());

                    // Notify the media scanner of the exported file
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, targetFile.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
                    // Code 3 tells the handler the export worked and code 4 that it failed; both
                    // dismiss the loading state shown before the thread started.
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

    private void startImport() {
        // The picker opens only after the file-manager permission is granted; on denial nothing
        // happens.
        PermissionManager.requestPermission(LConstant.getFileManagerPermission(), "请授权所有文件的管理权限，用于将视频或图片，从手机相册转移到私密文件夹中。", new PermissionManager.PermissionCallBack() {

            @Override
            public void onGranted() {
                selectVideo();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void selectVideo() {
        Intent intent = new Intent(this, FileSelectTwoActivity.class);
        intent.putExtra("type", 0);
        // Request code 120 is the one onActivityResult checks, so the two values must stay in
        // step.
        startActivityForResult(intent, 120);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        binding.llTitle.tvTitle.setText(title);
        binding.llTitle.tvRight.setText("导入");
        // Shows the title plus the folder's last path segment, e.g. title "Videos" and dirPath
        // "/x/abc" give "Videos/abc".
        binding.tvPath.setText(title + "/" + new File(dirPath).getName());
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        getData();
        // The feed ad is tagged "file_video", the same tag onDestroy cancels.
        new Ad_Feed_Utils().show_ad(this, binding.flContent, "file_video", 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ad_Feed_Utils.cancelTag("file_video");
    }

    private void getData() {
        List<Video> videoList = new ArrayList<>();
        // A missing folder leaves the list empty, which shows the empty view rather than failing.
        if (new File(dirPath).exists()) {
            File[] files = new File(dirPath).listFiles();
            for (int i = 0; i < files.length; i++) {
                Video video = new Video();
                video.setPath(files[i].getAbsolutePath());
                video.setDuration(FileUtils.getVideoDuration(files[i].getAbsolutePath()));
                video.setUpdateTime(files[i].lastModified());
                video.setFileName(files[i].getName());
                // Every entry gets type 2 and its duration, modification time and name from the
                // file itself.
                video.setType(2);
                videoList.add(video);
            }
        }

        if (!Utils.isEmptyList(videoList)) {
            Collections.sort(videoList, new Comparator<Video>() {
                @Override
                public int compare(Video video, Video t1) {
                    // Arguments are reversed to sort newest first: A modified at 100 and B at 200
                    // give Long.compare(200, 100) = 1, so B comes before A.
                    return Long.compare(new File(t1.getPath()).lastModified(), new File(video.getPath()).lastModified());
                }
            });
            binding.recyData.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.recyData.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list even when it is empty, so rows from an earlier load are
        // cleared.
        adapter.setNewData(videoList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result for request 120 with RESULT_OK and data is handled; cancelling
        // the picker does nothing.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK && data != null) {
            List<FileBean> fileBeanList = (List<FileBean>) data.getSerializableExtra("data");
            if (fileBeanList == null || fileBeanList.isEmpty()) {
                toastMsg("导入失败");
                return;
            }
            // Only the first selected file is imported, even if the picker returned more.
            String path = fileBeanList.get(0).getPath();
            if (!TextUtils.isEmpty(path)) {
                copyFile(path);
            } else {
                toastMsg("导入失败");
            }
        }
    }

    /**
     * Shared by setListener, getData and the row click handler.
     */
    DgVideoEncryptionAdapter adapter;

    private void copyFile(String path) {
        // Creates the folder on first import so the copy has somewhere to go.
        if (!new File(dirPath).exists()) {
            new File(dirPath).mkdirs();
        }
        File originFile = new File(path);
        // The imported file keeps its original name, so a second import of a file with the same
        // name is refused rather than overwritten.
        File targetFile = new File(dirPath + "/" + originFile.getName());
        if (targetFile.exists()) {
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return;
        }
        showLoading();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    FileUtils.copyFile(originFile, targetFile);
                    Message message = new Message();
                    message.what = 1;
                    // Passes the source path so the handler can offer to delete the original once
                    // the copy is done.
                    message.obj = originFile.getAbsolutePath();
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

    /**
     * Bound to the main looper so results from the copy threads update views and show dialogs on
     * the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A copy that ends after the screen is gone shows nothing: its window is gone too.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    dismissLoading();
                    // The list is refreshed before the delete prompt, so the new file already
                    // shows while the user decides.
                    getData();
                    String path = msg.obj.toString();
                    new PromptThemeDialog(VideoEncryptionActivity.this, "导入成功。是否删除原文件？（删除后不可恢复，请谨慎操作）", new PromptThemeDialog.PromptClickSureListener() {
                        @Override
                        public void onSure() {
                            File file = new File(path);
                            // Only the original outside the folder is deleted; the imported copy
                            // stays, and the toast reports what File.delete returned.
                            toastMsg(file.delete() ? "删除成功" : "删除失败");
                        }

                        @Override
                        public void onClose() {

                        }
                    }).show();
                }
                break;
                case 2: {
                    dismissLoading();
                    toastMsg("导入失败");
                }
                break;

                case 3: {
                    dismissLoading();
                    toastMsg("导出成功");
                    // Reloads the folder after a successful export.
                    getData();
                }
                break;
                case 4: {
                    dismissLoading();
                    toastMsg("导出失败");
                }
                break;
            }
        }
    };


}
