/*
 * Lists the files of one private folder and lets the user import a document into it, export one to
 * the public Documents directory, delete one, or open one. initView reads the folder path and
 * title from the intent, setListener builds the adapter and click handlers, and setOthers fills
 * the title bar and does the first load, so getData needs both earlier steps to have run. Import
 * and export copy on a background thread and report back through handler with a message code: 1
 * and 2 for import success or failure, 3 and 4 for export. Each change to the folder ends with
 * getData, which rebuilds the list from disk.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.BottomSelectDialog;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.R;
import com.ralrelix.player.adapter.DgDocEncryptionAdapter;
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

public class DocEncryptionActivity extends BaseActivity<ActivityVideoEncryptionBinding> {
    /**
     *  标题
     */
    String title;
    /**
     *  加密文件夹
     */
    String dirPath;
    /**
     *  数据展示列表
     */
    DgDocEncryptionAdapter adapter;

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
        // The adapter starts empty and getData fills it, so getData must not run before this line.
        adapter = new DgDocEncryptionAdapter(null);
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
        // Only the delete icon inside a row reacts here, and it opens the export-or-delete menu
        // for that row's file rather than deleting at once.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.iv_del){
                    remove(DocEncryptionActivity.this.adapter.getItem(position));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // FileUtils.openFile builds the viewing intent for the file path. Any
                    // exception, including one thrown by startActivity when no app can handle the
                    // intent, ends in the generic error toast instead of a crash.
                    Intent intent = FileUtils.openFile(DocEncryptionActivity.this, DocEncryptionActivity.this.adapter.getItem(position).getPath());
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    toastMsg("未知错误");
                }
            }
        });
        // The title-bar button and the bottom import button start the same import flow.
        binding.llTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImport();
            }
        });
    }

    /**
     *  导出或删除加密文件
     */
    private void remove(final Video item) {
        // Menu position 0 exports a copy and keeps the private file. Position 1 asks for
        // confirmation, then deletes the private file and reloads the list.
        new BottomSelectDialog(this, Arrays.asList("导出至系统文档（不删除加密文件）", "删除加密文件"), new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                if (pos == 0) {
                    copyToDocuments(item);
                } else if (pos == 1) {
                    new PromptThemeDialog(DocEncryptionActivity.this, "是否删除私密文档?(删除后不可恢复，请谨慎操作)", new PromptThemeDialog.PromptClickSureListener() {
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
     *  拷贝文档到公共文档目录中
     */
    private void copyToDocuments(Video item) {
        // The export target is the shared Documents directory on external storage, created on
        // first use.
        final String targetPath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath();
        if (!new File(targetPath + "/").exists()) {
            new File(targetPath + "/").mkdirs();
        }
        // For a private path ending in "/分类一/a.pdf", the substring from the last slash is
        // "/a.pdf", so the joined path has a double slash, which java.io.File collapses when it
        // normalises the path.
        int pos = item.getPath().lastIndexOf("/");
        final File targetFile = FileUtils.generateUniqueFile(new File(targetPath + "/" + item.getPath().substring(pos, item.getPath().length())));
        final File sourceFile = new File(item.getPath());
        // If the file chosen for export already exists, nothing is copied and only a toast is
        // shown.
        if(targetFile.exists()){
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return ;
        }
        // The loading view stays up until the handler receives code 3 or 4 from the worker.
        showLoading();
        // The copy runs off the main thread. The worker only posts message codes, because views
        // and toasts must be touched from the main thread, which handler provides.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    FileUtils.copyFile(sourceFile,targetFile);
                    // 复制后通知系统将此文件添加到共享列表中
                    if (targetFile.exists()){
                        targetFile.setLastModified(System.currentTimeMillis());
                    }
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                    Message msg = new Message();
                    msg.what=3;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what=4;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever worker sent the
     * message. Code 1 means import done, with obj holding the source path; 2 means import failed;
     * 3 means export done; 4 means export failed. Other codes are ignored.
     */
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A copy that ends after the screen is gone shows nothing: its window is gone too.
            if(isDestroyed()){
                return;
            }
            if(msg.what==1){
                dismissLoading();
                getData();
                // msg.obj is the absolute source path set by copyFile, so the follow-up dialog can
                // offer to delete the original now that a private copy exists.
                final String path=msg.obj.toString();
                new PromptThemeDialog(DocEncryptionActivity.this, "导入成功。是否删除原文件？（删除后不可恢复，请谨慎操作）", new PromptThemeDialog.PromptClickSureListener() {
                    @Override
                    public void onSure() {
                        // The toast reports the real result of deleting the original. The private
                        // list is not reloaded here because only the source outside the folder
                        // changed.
                        toastMsg(new File(path).delete() ? "删除成功" : "删除失败");
                    }

                    @Override
                    public void onClose() {
                    }
                }).show();
            }else if(msg.what==2){
                dismissLoading();
                toastMsg("导入失败");
            }else if(msg.what==3){
                dismissLoading();
                toastMsg("导出成功");
                getData();
            }else if(msg.what==4){
                dismissLoading();
                toastMsg("导出失败");
            }
        }
    };

    private void startImport() {
        // Denial does nothing, so the chooser opens only once the file-manager permission is
        // granted.
        PermissionManager.requestPermission(LConstant.getFileManagerPermission(),"请授权所有文件的管理权限，用于将音频，从手机文档转移到私密文件夹中。", new PermissionManager.PermissionCallBack() {
            @Override
            public void onGranted() {
                selectDocument();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     *  选择一个文件转移到目标目录
     */
    private void selectDocument() {
        // Request code 120 ties this launch to the check in onActivityResult, and type 2 is passed
        // to the chooser as its mode.
        Intent intent = new Intent(this, FileSelectTwoActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 120);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        binding.llTitle.tvTitle.setText(title);
        binding.llTitle.tvRight.setText("导入");
        // The path label joins the title with only the folder's last name segment. For example,
        // title "私密文档" and a folder ending in "/分类一" show "私密文档/分类一".
        binding.tvPath.setText(title + "/" + new File(dirPath).getName());
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        getData();

// 插入信息流广告
        new Ad_Feed_Utils().show_ad(this,binding.flContent,"file_doc",0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag "file_doc" matches the one used to show the feed ad in setOthers, so that
        // request is cancelled along with the screen.
        Ad_Feed_Utils.cancelTag("file_doc");
    }

    /**
     *  获取数据
     */
    private void getData() {
        List<Video> lists =new ArrayList<>();
        // A missing folder yields an empty list and the empty view instead of an error.
        if(new File(dirPath).exists()){
            File[] files = new File(dirPath).listFiles();
            for(int i=0;i<files.length;i++) {
                Video video = new Video();
                video.setPath(files[i].getAbsolutePath());
                video.setDuration(0L);
                video.setUpdateTime(files[i].lastModified());
                video.setFileName(files[i].getName());
                // Each entry is stored as a Video with duration 0 and type 2. Only the path, name
                // and modification time come from the file.
                video.setType(2);
                lists.add(video);
            }
        }
        if(!Utils.isEmptyList(lists)){
            Collections.sort(lists, new Comparator<Video>() {
                @Override
                public int compare(Video o1, Video o2) {
                    // The arguments are swapped to sort newest first. Comparing files modified at
                    // 100 and 200 as (100, 200) returns a positive value, so the one at 200 comes
                    // first.
                    return Long.compare(new File(o2.getPath()).lastModified(), new File(o1.getPath()).lastModified());
                }
            });
            // The list and the empty-state layout exclude each other: one is shown and the other
            // is gone.
            binding.recyData.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
        }else{
            binding.recyData.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(lists);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the chooser launched with code 120 and confirmed with RESULT_OK are
        // handled. A null intent is ignored silently, while an empty selection or a blank path
        // shows the failure toast.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            if (data != null) {
                List<FileBean> lists= (List<FileBean>) data.getSerializableExtra("data");
                if(lists!=null&&!lists.isEmpty()){
                    // Only the first selected entry is imported, even if the chooser returns
                    // several.
                    final String path = lists.get(0).getPath();
                    if(!TextUtils.isEmpty(path)){
                        copyFile(path);
                    }else{
                        toastMsg("导入失败");
                    }
                }else{
                    toastMsg("导入失败");
                }
            }
        }
    }

    /**
     *  拷贝文件
     */
    private void copyFile(String path) {
        // The private folder is created on demand, so the first import into a new folder works.
        if(!new File(dirPath).exists()){
            new File(dirPath).mkdirs();
        }
        final File sourceFile=new File(path);
        // The private copy keeps the source file's name, so importing a file whose name is already
        // in the folder is refused before any copy starts.
        final File targetFile=new File(dirPath+"/"+sourceFile.getName());
        if(targetFile.exists()){
            toastMsg("当前文件已存在，请选择其他文件进行导入");
            return;
        }
        showLoading();
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    FileUtils.copyFile(sourceFile,targetFile);
                    Message msg = new Message();
                    msg.what=1;
                    // The source path travels with code 1 so the main thread can offer to delete
                    // the original.
                    msg.obj = sourceFile.getAbsolutePath();
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what=2;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }
}
