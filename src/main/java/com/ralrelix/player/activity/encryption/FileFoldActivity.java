/*
 * Shows the private top-level folders for one media kind and lets the user open, create, rename or
 * delete them. The intent's type (0 to 3) picks the label used in the title, in the base directory
 * name and in default folder names, and later picks which detail screen opens a folder. setOthers
 * computes dirPath from that label, and getData, run on every resume, lists the subfolders newest
 * first with a trailing null entry that the adapter shows as an add tile. Each create, rename or
 * delete ends by calling getData again.
 */
package com.ralrelix.player.activity.encryption;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.mclibrary.dialog.BottomSelectDialog;
import com.base.mclibrary.dialog.PromptInputDialog;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.R;
import com.ralrelix.player.adapter.DGFoldAdapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.databinding.DgActivityFoldBinding;
import com.ralrelix.player.utils.FileUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.ad.Ad_Screen_Utils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.PermissionManager;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileFoldActivity extends BaseActivity<DgActivityFoldBinding> {
    /**
     * Holds absolute folder paths plus one trailing null. The null is the add tile, so the item
     * handlers check for it first.
     */
    DGFoldAdapter adapter;
    /**
     *  私密文件夹根目录
     */
    String dirPath=null;
    /**
     *  0视频1音频2图库3文档
     */
    int type=0;
    /**
     * 标题
     */
    public String foldDes ="视频";

    @Override
    protected DgActivityFoldBinding getViewBinding() {
        return DgActivityFoldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Type defaults to 0, so a launch without the extra behaves as the video section.
        type=getIntent().getIntExtra("type",0);
        adapter=new DGFoldAdapter(null);
    }

    @Override
    public void setListener() {
        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDefaultFold();
            }
        });
        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three tiles per row.
        binding.recyData.setLayoutManager(new GridLayoutManager(this,3));
        binding.recyData.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
               // 重命名   删除
                // The trailing add tile (null) has no menu.
                if(FileFoldActivity.this.adapter.getItem(position)==null){
                    return false;
                }
                new BottomSelectDialog(FileFoldActivity.this, Arrays.asList("重命名","删除"), new BottomSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int pos) {
                        // Position 0 renames and 1 deletes. The folder is read again from the
                        // adapter by position when the choice is made.
                        if(pos==0){
                            changeFoldName(FileFoldActivity.this.adapter.getItem(position));
                        }else if(pos==1){
                            deleteFold(FileFoldActivity.this.adapter.getItem(position));
                        }
                    }
                }).show();

                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(FileFoldActivity.this.adapter.getItem(position)==null){
                    addFold();
                    return ;
                }
                // Each type opens its own screen, but all get the same extras: the current title
                // text, the type and the folder's absolute path. DocEncryptionActivity, for type
                // 3, reads "title" and "path" back. A type outside 0 to 3 opens nothing.
                if(type==0){
                    startActivity(new Intent(FileFoldActivity.this,VideoEncryptionActivity.class)
                            .putExtra("title", Utils.getText(binding.llTitle.tvTitle))
                            .putExtra("type",type)
                            .putExtra("path",FileFoldActivity.this.adapter.getItem(position)));
                }else if(type==1){
                    startActivity(new Intent(FileFoldActivity.this,AudioEncryptionActivity.class)
                            .putExtra("title",Utils.getText(binding.llTitle.tvTitle))
                            .putExtra("type",type)
                            .putExtra("path",FileFoldActivity.this.adapter.getItem(position)));
                }else if(type==2){
                    startActivity(new Intent(FileFoldActivity.this,PicEncryptionActivity.class)
                            .putExtra("title",Utils.getText(binding.llTitle.tvTitle))
                            .putExtra("type",type)
                            .putExtra("path",FileFoldActivity.this.adapter.getItem(position)));
                }else if(type==3){
                    startActivity(new Intent(FileFoldActivity.this,DocEncryptionActivity.class)
                            .putExtra("title",Utils.getText(binding.llTitle.tvTitle))
                            .putExtra("type",type)
                            .putExtra("path",FileFoldActivity.this.adapter.getItem(position)));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the grid after returning from a folder screen. It
        // relies on dirPath, which setOthers assigns.
        getData();
    }

    /**
     *  删除文件夹
     */
    private void deleteFold(final String item) {
        // A folder with entries needs confirmation before the whole tree is removed, while an
        // empty one is deleted at once. In both cases the toast and reload happen only when
        // deleteDirectory returns true.
        if(new File(item).listFiles().length>0){
            new PromptThemeDialog(this, "文件夹不为空，是否删除文件夹及内部加密文件？", new PromptThemeDialog.PromptClickSureListener() {
                @Override
                public void onSure() {
                    try {
                        if(FileUtils.deleteDirectory(new File(item))){
                            toastMsg("删除成功");
                            getData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose() {

                }
            }).show();
        }else{
            if(FileUtils.deleteDirectory(new File(item))){
                toastMsg("删除成功");
                getData();
            }
        }
    }

    /**
     *  修改文件夹名称
     */
    private void changeFoldName(final String item) {
        new PromptInputDialog(this, "文件夹名称", new PromptInputDialog.PromptClickSureListener() {
            @Override
            public void onSure(String str) {
                // The new name is resolved under dirPath, and the grid is reloaded whether or not
                // the rename succeeded.
                toastMsg(new File(item).renameTo(new File(dirPath+"/"+str+"/")) ? "重命名成功" : "重命名失败");
                getData();
            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    /**
     *  创建默认文件夹
     */
    private void addDefaultFold() {
        PermissionManager.requestPermission(LConstant.getFileManagerPermission(),"请授权所有文件的管理权限，用于创建默认文件夹。", new PermissionManager.PermissionCallBack() {
            @Override
            public void onGranted() {
                // With type 3 the label is "文档", so folders "文档分类一" to "文档分类四" are created under
                // dirPath. Any that already exist are left as they are.
                for (String fold:Arrays.asList("分类一","分类二","分类三","分类四")){
                    File file=new File(dirPath+"/"+foldDes +fold+"/");
                    if(!file.exists()){
                        file.mkdirs();
                    }
                }
                getData();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     *  添加文件夹
     */
    private void addFold() {
        new PromptInputDialog(this, "文件夹名称", new PromptInputDialog.PromptClickSureListener() {
            @Override
            public void onSure(final String str) {
                // The name is asked for first and permission second, so a denied request drops the
                // typed name without creating anything.
                PermissionManager.requestPermission(LConstant.getFileManagerPermission(),"请授权所有文件的管理权限，用于创建私密文件夹。", new PermissionManager.PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        File file=new File(dirPath+"/"+str+"/");
                        // An existing folder with the same name is reported instead of reused.
                        if(file.exists()){
                            toastMsg("该文件夹已存在，请换个名称");
                        }else{
                            file.mkdirs();
                            getData();
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }

            @Override
            public void onClose() {

            }
        }).show();
    }


    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));

        // This mapping decides both the title, "私密" plus the label, and the base directory. An
        // unknown type keeps the default label "视频".
        if(this.type ==0) {
            foldDes="视频";
        }else if(this.type ==1){
            foldDes="音频";
        }else if(this.type ==2){
            foldDes="图库";
        }else if(this.type ==3){
            foldDes="文档";
        }
        binding.llTitle.tvTitle.setText("私密"+ foldDes);
        // The base directory is derived from "." plus the label, so each media kind has its own
        // root, and getData cannot run before this assignment.
        dirPath = FileUtils.getAppNamePath(this, "."+ foldDes);
        new Ad_Screen_Utils().init(this);
// 插入信息流广告
        new Ad_Feed_Utils().show_ad(this,binding.flContent,"file_fold",0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the feed ad request tagged "file_fold", the tag passed in setOthers.
        Ad_Feed_Utils.cancelTag("file_fold");
    }

    /**
     *  获取文件夹列表
     */
    private void getData() {
         List<String> lists = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        // listFiles returns null when the root does not exist yet or cannot be read. That case,
        // like an empty root, yields only the add tile.
        if(files!=null&&files.length>0){
            for(int i=0;i<files.length;i++){
                // Plain files in the root are skipped, so only directories become tiles.
                if(files[i].isDirectory()){
                    lists.add(files[i].getAbsolutePath());
                }
            }
        }
        if(!Utils.isEmptyList(lists)){
           Collections.sort(lists, new Comparator<String>() {
               @Override
               public int compare(String o1, String o2) {
                   // Swapping the arguments in Long.compare puts the most recently modified folder
                   // first.
                   return Long.compare(new File(o2).lastModified(), new File(o1).lastModified());
               }
           });
        }
        // The null is appended after sorting, so the add tile is always last and the list is never
        // empty.
        lists.add(null);
        adapter.setNewData(lists);
        // A size of 1 means only the add tile, with no folders, so the empty-state layout is shown
        // instead of the grid.
        if(lists.size()==1){
            binding.llContent.setVisibility(View.VISIBLE);
            binding.recyData.setVisibility(View.GONE);
        }else{
            binding.llContent.setVisibility(View.GONE);
            binding.recyData.setVisibility(View.VISIBLE);
        }
    }
}
