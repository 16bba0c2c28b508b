/*
 * Lets the user pick local videos, audio files or documents, chosen by the intent extra "type" (0,
 * 1 or 2), and hands the picked items back to the caller. setOthers checks the file permission: if
 * it is granted, getData runs after one second; if not, a permission panel is shown and its button
 * leads through showImportDialog to the system request. getData fills listAll from MediaLoader and
 * shows it in the adapter. The search box filters listAll by name. The confirm button returns the
 * adapter's selectList as the result extra "data".
 */
package com.ralrelix.player.activity.encryption;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.bean.FileItem;
import com.jiajunhui.xapp.medialoader.bean.FileResult;
import com.jiajunhui.xapp.medialoader.bean.FileType;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnFileLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;
import com.ralrelix.player.R;
import com.ralrelix.player.adapter.FileSelectAdapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.databinding.ActivityFileSelect2DgBinding;
import com.yl.vlibrary.ad.Ad_Screen_Utils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileSelectTwoActivity extends BaseActivity<ActivityFileSelect2DgBinding> {
    /**
     * Holds the list on screen and also the user's picks in selectList, which importData sends
     * back.
     */
    public FileSelectAdapter adapter;
    /**
     * Set once in initView and read by getData to choose which loader runs.
     */
    private int type = 0;//选择类型，0视频，1音频，2文件
    /**
     * Full result of the last load, kept apart from the filtered list shown on screen; it stays
     * null until a loader callback runs, so a search before that shows an empty list.
     */
    List<FileBean> listAll;

    @Override
    protected ActivityFileSelect2DgBinding getViewBinding() {
        return ActivityFileSelect2DgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing extra falls back to 0, so the screen loads videos.
        type = getIntent().getIntExtra("type", 0);
        // Starts with no data; getData fills it once the permission is granted.
        adapter = new FileSelectAdapter(null, type);
    }

    @Override
    public void setListener() {
        binding.recyData.setLayoutManager(new LinearLayoutManager(this));
        binding.recyData.setAdapter(adapter);
        TextView textView = new TextView(this);
        textView.setText("暂无数据");
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        // The "暂无数据" text shows whenever the adapter list is empty, for example while the
        // permission is still missing or when a search matches nothing.
        adapter.setEmptyView(textView);
        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeKeyword();
            }
        });
        binding.llTitle.tvRight.setText("确定");
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                importData();
            }
        });
    }

    /**
     * Returns the adapter's selectList itself as the "data" extra with RESULT_OK. With nothing
     * selected it shows a toast and the screen stays open.
     */
    private void importData() {
        if (Utils.isEmptyList(adapter.selectList)) {
            toastMsg("请选择导入文件");
            return;
        }
        List<FileBean> list = adapter.selectList;
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps each item of listAll whose display name contains the keyword. The match is case
     * sensitive and an empty keyword matches every item. Example: keyword "ab" keeps "cab.mp4" and
     * drops "AB.mp4".
     */
    private void changeKeyword() {
        hideKeyboard();
        showLoading();
        String keyword = Utils.getText(binding.etKeyword);
        List<FileBean> list = new ArrayList<>();
        if (listAll != null) {
            for (FileBean fileBean : listAll) {
                if (fileBean.getDisplayName().contains(keyword)) {
                    list.add(fileBean);
                }
            }
        }
        // The filtering has already finished; the 300 ms delay only holds the loading view up
        // before the new list appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                // Only the shown list changes and listAll is kept, so each new search filters the
                // full set again.
                adapter.setNewData(list);
            }
        }, 300);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivSearch, getResources().getColor(R.color.ylTitleBarTitleColor));
        binding.llTitle.tvTitle.setText("选择文件");
        binding.llTitle.tvRight.setText("确定");
        binding.llTitle.ivBack.setImageResource(R.drawable.icon_back);
        // With the permission present, the panel is hidden and loading starts after one second.
        // Without it, nothing loads until the user grants it through the panel's button.
        if (manager.checkPermission(LConstant.getFileManagerPermission())) {
            binding.llPermission.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 1000);
        } else {
            binding.llPermission.setVisibility(View.VISIBLE);
            binding.tvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImportDialog();
                }
            });
        }
        // Runs in both branches, whatever the permission state.
        loadAd();
    }

    /**
     * Shown twice: as the body of the explanation dialog, and as the top message while the system
     * permission prompt is open.
     */
    String msg = "文件导入功能需要展示您的本地文件，为了扫描您的本地文件用于导入私密文件夹，我们需要您授权文件存储权限。";

    /**
     * Order: the explanation dialog comes first, and only its sure button starts the system
     * request. On success the panel hides and getData runs after one second. On failure the
     * manager's own dialog appears. Closing the explanation dialog does nothing, so the panel
     * stays visible.
     */
    private void showImportDialog() {
        new PromptThemeDialog(this, msg, new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                showTopicMsg(msg);
                manager.workwithPermission(new String[]{LConstant.getFileManagerPermission()}, new RuntimePermissionsManager.RequestCallback() {
                    @Override
                    public void requestSuccess() {
                        binding.llPermission.setVisibility(View.GONE);
                        dismissTopic();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData();
                            }
                        }, 1000);
                    }

                    @Override
                    public void requestFailed() {
                        dismissTopic();
                        manager.showDialog();
                    }
                });
            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    /**
     * Each branch builds a fresh listAll in its callback. It skips paths that no longer exist on
     * disk and files whose names start with ".", then shows the list and hides the loading view.
     */
    private void getData() {
        showLoading();
        if (type == 0) {
            MediaLoader.getLoader().loadVideos(this, new OnVideoLoaderCallBack() {
                @Override
                public void onResult(VideoResult result) {
                    listAll = new ArrayList<>();
                    for (VideoItem videoItem : result.getItems()) {
                        if (new File(videoItem.getPath()).exists()) {
                            // Only the file name is tested, not its folders. For example,
                            // "/sdcard/.cache/a.mp4" is kept, because its name is "a.mp4", while
                            // "/sdcard/Movies/.a.mp4" is skipped.
                            if (new File(videoItem.getPath()).getName().startsWith(".")) {
                                continue;
                            }
                            listAll.add(new FileBean(videoItem.getId(), videoItem.getDisplayName(), videoItem.getPath()
                                    , videoItem.getSize(), videoItem.getModified(), videoItem.getDuration()));
                        }
                    }
                    adapter.setNewData(listAll);
                    dismissLoading();
                }
            });
        } else if (type == 1) {
            MediaLoader.getLoader().loadAudios(this, new OnAudioLoaderCallBack() {
                @Override
                public void onResult(AudioResult result) {
                    listAll = new ArrayList<>();
                    for (AudioItem audioItem : result.getItems()) {
                        if (new File(audioItem.getPath()).exists()) {
                            if (new File(audioItem.getPath()).getName().startsWith(".")) {
                                continue;
                            }
                            listAll.add(new FileBean(audioItem.getId(), audioItem.getDisplayName(), audioItem.getPath()
                                    , audioItem.getSize(), audioItem.getModified(), audioItem.getDuration()));
                        }
                    }
                    adapter.setNewData(listAll);
                    dismissLoading();
                }
            });
        } else if (type == 2) {
            // The loader is limited to FileType.DOC, and documents get a duration of 0 because
            // FileItem has none.
            MediaLoader.getLoader().loadFiles(this, new OnFileLoaderCallBack(FileType.DOC) {
                @Override
                public void onResult(FileResult result) {
                    listAll = new ArrayList<>();
                    for (FileItem fileItem : result.getItems()) {
                        if (new File(fileItem.getPath()).exists()) {
                            if (new File(fileItem.getPath()).getName().startsWith(".")) {
                                continue;
                            }
                            listAll.add(new FileBean(fileItem.getId(), fileItem.getDisplayName(), fileItem.getPath()
                                    , fileItem.getSize(), fileItem.getModified(), 0));
                        }
                    }
                    adapter.setNewData(listAll);
                    dismissLoading();
                }
            });
        }
    }


    private void loadAd() {
        new Ad_Screen_Utils().init(this);
    }
}
