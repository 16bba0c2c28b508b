/*
 * Shows the images stored in a private folder (the intent extra "path") in a three-column grid,
 * with the most recently modified first. Import asks for the file-manager permission, opens the
 * system image picker and copies the chosen file into the folder. Each item's delete icon offers
 * to export the image to DCIM/Camera or to delete it. Copies run on plain threads and report back
 * through handler with codes 1–4. On the main thread, the handler then refreshes the grid with
 * getData and shows the outcome.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.mclibrary.activity.BigImageActivity;
import com.base.mclibrary.dialog.BottomSelectDialog;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.R;
import com.ralrelix.player.adapter.DgPicEncryptionAdapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.databinding.ActivityVideoEncryptionBinding;
import com.ralrelix.player.utils.FileUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.PermissionManager;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PicEncryptionActivity extends BaseActivity<ActivityVideoEncryptionBinding> {
    DgPicEncryptionAdapter adapter;
    String title;
    String dirPath;
    /**
     * Bound to the main looper, so copy threads can post here and the UI updates run on the main
     * thread. Codes: 1 import done (obj holds the source path), 2 import failed, 3 export done, 4
     * export failed.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A copy that ends after the screen is gone shows nothing: its window is gone too.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    dismissLoading();
                    getData();
                    // The path is the picked original, not the copy, so the offered delete removes
                    // the source outside the private folder and keeps the imported copy.
                    String path = msg.obj.toString();
                    new PromptThemeDialog(PicEncryptionActivity.this, "导入成功。是否删除原文件？（删除后不可恢复，请谨慎操作）", new PromptThemeDialog.PromptClickSureListener() {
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
                case 3:
                    dismissLoading();
                    toastMsg("导出成功");
                    // getData runs again even though the export writes outside dirPath, so the
                    // grid itself does not change.
                    getData();
                    break;
                case 4:
                    dismissLoading();
                    toastMsg("导出失败");
                    break;
            }
        }
    };

    @Override
    protected ActivityVideoEncryptionBinding getViewBinding() {
        return ActivityVideoEncryptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Both extras are read once here; title labels the screen and dirPath is the folder that
        // is listed and copied into.
        title = getIntent().getStringExtra("title");
        dirPath = getIntent().getStringExtra("path");
    }

    @Override
    public void setListener() {
        adapter = new DgPicEncryptionAdapter(null);
        // Three columns; each cell is the absolute path of one file in dirPath.
        binding.recyData.setLayoutManager(new GridLayoutManager(this, 3));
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
        // Only the iv_del child is handled. The outer adapter is named explicitly because the
        // callback parameter shadows the field.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    remove(PicEncryptionActivity.this.adapter.getItem(position));
                }
            }
        });
        // The viewer gets a one-element list, so it shows only the tapped image.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> list = new ArrayList<>();
                list.add(PicEncryptionActivity.this.adapter.getItem(position));
                startActivity(new Intent(PicEncryptionActivity.this, BigImageActivity.class).putExtra("list", (Serializable) list));
            }
        });
        // The title's right button and tvImport both start the same import flow.
        binding.llTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startImport();
            }
        });
    }

    /**
     * Option 0 copies the file out and keeps the private copy. Option 1 asks for confirmation
     * first, then deletes the file and reloads the grid.
     */
    private void remove(String item) {
        new BottomSelectDialog(this, Arrays.asList("导出至系统相册（不删除加密文件）", "删除加密文件"), new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    copyToDCIM(item);
                } else if (position == 1) {
                    new PromptThemeDialog(PicEncryptionActivity.this, "是否删除私密图片?(删除后不可恢复，请谨慎操作)", new PromptThemeDialog.PromptClickSureListener() {
                        @Override
                        public void onSure() {
                            new File(item).delete();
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

    private void copyToDCIM(String item) {
        // The folder is created if it is missing, before the target name is built.
        String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + "Camera/";
        if (!new File(cameraPath).exists()) {
            new File(cameraPath).mkdirs();
        }
        int last = item.lastIndexOf("/");
        // substring(last) keeps the leading "/", so "/x/a.jpg" becomes ".../Camera//a.jpg";
        // java.io.File collapses the doubled slash.
        File targetFile = FileUtils.generateUniqueFile(new File(cameraPath + item.substring(last, item.length())));
        File file = new File(item);
        // If the target already exists, the copy is refused before any thread starts.
        if (targetFile.exists()) {
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return;
        }
        showLoading();
        // The copy runs off the main thread, and only handler messages 3 or 4 touch the UI
        // afterwards.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    FileUtils.copyFile(file, targetFile);
                    // 确保修改时间更新
                    if (targetFile.exists()) {
                        targetFile.setLastModified(System.currentTimeMillis());
                    }
                    // 通知相册更新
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
     * Called from both import buttons; the picker opens only inside onGranted.
     */
    private void startImport() {
        // selectPicture runs only after the permission is granted. A denial does nothing.
        PermissionManager.requestPermission(LConstant.getFileManagerPermission(), "请授权所有文件的管理权限，用于将图片转移到私密文件夹中。", new PermissionManager.PermissionCallBack() {
            @Override
            public void onGranted() {
                selectPicture();
            }

            @Override
            public void onDenied() {
            }
        });

    }

    /**
     * Request code 120 must match the check in onActivityResult.
     */
    private void selectPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 120);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        binding.llTitle.tvTitle.setText(title);
        binding.llTitle.tvRight.setText("导入");
        binding.tvPath.setText(title + "/" + new File(dirPath).getName());
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        // Besides filling the grid, getData also switches between the grid and the empty panel.
        getData();
        new Ad_Feed_Utils().show_ad(this, binding.flContent, "file_pic", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the feed ad shown under the same "file_pic" tag in setOthers.
        Ad_Feed_Utils.cancelTag("file_pic");
    }

    /**
     * Lists every entry of dirPath by absolute path, with no filter by file type, then sorts the
     * entries newest first. An empty folder, or a folder that is missing, shows llContent in place
     * of the grid.
     */
    private void getData() {
        List<String> strings = new ArrayList<>();
        if (new File(dirPath).exists()) {
            File[] files = new File(dirPath).listFiles();
            for (int i = 0; i < files.length; i++) {
                strings.add(files[i].getAbsolutePath());
            }
        }
        if (!Utils.isEmptyList(strings)) {
            //最近修改的图片排在最前
            Collections.sort(strings, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    // Arguments are swapped to sort in descending order: a file modified at 2000
                    // ms comes before one modified at 1000 ms. Long.compare avoids the overflow
                    // that subtracting the two values could cause.
                    return Long.compare(new File(o2).lastModified(), new File(o1).lastModified());
                }
            });
            binding.recyData.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.recyData.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(strings);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked content Uri is turned into a file path by FileUtils.getRealPath; an
                // empty result counts as a failed import.
                String path = FileUtils.getRealPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    copyFile(path);
                } else {
                    toastMsg("导入失败");
                }
            }
        }
    }

    /**
     * The copy keeps the source name: picking "/sdcard/DCIM/x.jpg" writes dirPath + "/x.jpg". If
     * that name is already taken, the import is refused before any thread starts. Otherwise the
     * thread posts 1 with the source path on success, or 2 on any exception.
     */
    private void copyFile(String path) {
        if (!new File(dirPath).exists()) {
            new File(dirPath).mkdirs();
        }
        File file = new File(path);
        File targetFile = new File(dirPath + "/" + file.getName());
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
                    FileUtils.copyFile(file, targetFile);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = file.getAbsolutePath();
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

}
