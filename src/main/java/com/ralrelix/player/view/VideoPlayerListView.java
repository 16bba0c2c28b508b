/*
 * Shows the device's video list and opens SimpleDetailActivity with the tapped item's path.
 * Construction inflates the layout, sets up the adapter, applies padding and background from an
 * optional BooShelfAssemblyBean, then loads the cached Video rows from the database, ordered by
 * creation time. When the write or file manager permission is held, MediaLoader scans the device's
 * videos, paths not yet cached are inserted, and the list is reloaded from the database while rows
 * whose files are gone are pruned. Without permission the cached rows are shown under a request
 * panel; tapping it asks for the write permission, and granting it starts the same scan.
 */
package com.ralrelix.player.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;
import com.ralrelix.player.R;
import com.ralrelix.player.activity.video.SimpleDetailActivity;
import com.ralrelix.player.adapter.Video2Adapter;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.storage.db.greendao.VideoDao;
import com.ralrelix.player.utils.DBUtil;
import com.yl.vlibrary.ad.bean.moduleassembly.BooShelfAssemblyBean;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.LogK;
import com.yl.vlibrary.utils.PermissionManager;
import com.yl.vlibrary.utils.VSPUtils;
import com.yl.vlibrary.view.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerListView extends FrameLayout {
    private LinearLayout llPb;
    private RecyclerView recyclerView;
    private Video2Adapter videoAdapter;//视频列表适配器
    private List<Video> sysVideoList;//系统视频集合
    private Context context;
    /**
     * Snapshot of the cached rows taken in setOthers; getCacheData checks scan results against it,
     * so it must be loaded before scanVideo runs, and it is not refreshed after inserts.
     */
    List<Video> lastDatas = null;
    private LinearLayout llRequestPer;
    /**
     * Set only by the first constructor; the XML constructors leave it null, so no padding or
     * background is applied for them.
     */
    private BooShelfAssemblyBean bean;

    public VideoPlayerListView(Context context, BooShelfAssemblyBean bean) {
        super(context);
        this.bean = bean;
        initView(context);
    }

    public VideoPlayerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated into this FrameLayout, so the findViewById calls below search its
        // children.
        inflate(context, R.layout.dg_view_layout, this);
        recyclerView = findViewById(R.id.recy_data);
        llPb = findViewById(R.id.ll_pb);
        llRequestPer = findViewById(R.id.ll_request_per);
        LinearLayout llContent = findViewById(R.id.ll_content);
        llRequestPer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

        initListener();

        if (bean != null) {
            // Each side's padding value from the bean is converted to pixels by ScreenUtils before
            // it is applied.
            llContent.setPadding(ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingLeft()),
                    ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingTop()),
                    ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingRight()),
                    ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingBottom())
            );
            if (!TextUtils.isEmpty(bean.getBackground())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // such as a colour name it does not know; "#FFFFFF" works.
                llContent.setBackgroundColor(Color.parseColor(bean.getBackground()));
            }
        }


        setOthers();


    }

    private void initListener() {
        // The adapter starts without data; rows arrive later through setNewData in setOthers or
        // loadList.
        videoAdapter = new Video2Adapter(null);
        videoAdapter.setShouldPaging(true);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, SimpleDetailActivity.class);
                // The path is read from the adapter's current data, so it follows whichever list
                // was set last.
                intent.putExtra("path", videoAdapter.getItem(position).getPath());
                context.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(videoAdapter);
    }

    //加载缓存数据，已授权时扫描本地视频
    public void setOthers() {
        //加载缓存数据
        lastDatas = DBManager.get().getVideoDao().queryBuilder().orderAsc(VideoDao.Properties.CreateTime).list();

        SPUtils.getBoolean(context, "dg_load_video_all", false);

        // The scan starts on its own if either the write or the file manager permission is held;
        // otherwise the cached rows show under the request panel, and tapping it asks for the
        // permission.
        if (XXPermissions.isGranted(LApp.getActivityTop(), LConstant.getStoreWritePermission()) ||

                XXPermissions.isGranted(LApp.getActivityTop(), LConstant.getFileManagerPermission())) {
            // scanVideo hides the panel as well; this hides it before the scan starts.
            llRequestPer.setVisibility(GONE);
            scanVideo();
        } else {
            // Cached rows are shown here without checking that their files still exist; pruning
            // happens only in loadList after a scan.
            videoAdapter.setNewData(lastDatas);
        }


    }


    //扫描本地视频，把未缓存的写入数据库后刷新列表
    private void scanVideo() {
        llRequestPer.setVisibility(GONE);
        llPb.setVisibility(VISIBLE);
        // The view's context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        MediaLoader.getLoader().loadVideos((FragmentActivity) getContext(), new OnVideoLoaderCallBack() {
            @Override
            public void onResult(VideoResult data) {
                List<FileBean> videoList = new ArrayList<>();
                for (VideoItem item : data.getItems()) {
                    // Each scanned item is matched by exact path against the snapshot in a linear
                    // search, so only paths not yet cached become new FileBeans.
                    if (getCacheData(item.getPath()) == null) {
                        videoList.add(new FileBean(item.getId(), item.getDisplayName(), item.getPath(),
                                item.getSize(), item.getModified(), item.getDuration()));
                    }
                }

                // The flag is saved after every scan, whether or not anything new was found.
                SPUtils.saveBoolean(getContext(), "dg_load_video_all", true);


                if (!EmptyUtil.isEmpty(videoList)) {
                    DBUtil.videoAdd(videoList);
                }

                // The list is re-read from the database rather than built from the scan, so newly
                // inserted rows appear and stale ones can be pruned.
                loadList();
            }
        });
    }


    /**
     * 获取数据库中视频数据
     *
     * @param path
     */
    private Video getCacheData(String path) {
        // A match needs an exact, case-sensitive path; the first match is returned and null means
        // the path is not cached.
        for (Video cacheBean : lastDatas) {
            if (cacheBean.getPath().equals(path)) {
                return cacheBean;

            }
        }
        return null;
    }

    private void loadList() {
        llPb.setVisibility(GONE);
        List<Video> localVideos = DBManager.get().getVideoDao().queryBuilder().orderAsc(VideoDao.Properties.CreateTime).list();
        List<Video> videos = new ArrayList<>();
        List<Video> deleteVideos = new ArrayList<>();
        if (!Utils.isEmptyList(localVideos)) {
            for (Video video : localVideos) {
                File file = new File(video.getPath());
                // Type 2 rows skip the file check; they are deleted whenever the table holds more
                // than one row, so with three rows the type 2 row is removed, and it is kept only
                // when it is the sole row.
                if (video.getType() == 2) {

                    if (localVideos.size()>1) {
                        deleteVideos.add(video);
                    } else {
                        videos.add(video);//数量只有1，不清除
                    }

                } else {
                    // Every other row stays only while its file exists on disk.
                    if (file.exists()) {
                        videos.add(video);
                    } else {
                        deleteVideos.add(video);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(deleteVideos)) {
                // Pruned rows are removed from the database, and the adapter receives only the
                // kept ones.
                DBUtil.videoDelete(deleteVideos);
            }

        }
        videoAdapter.setNewData(videos);
    }

    private void requestPermission() {
        // Asks for the write permission with a rationale message; on grant the scan runs, which
        // also hides the request panel.
        PermissionManager.requestPermission(LConstant.getStoreWritePermission(),
                "为了获取您的本地视频列表,我们需要您的存储权限,点击确定后方可进行操作",
                new PermissionManager.PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        scanVideo();
                        LogK.e("视频列表回调成功");

                    }

                    @Override
                    public void onDenied() {
                        // A denial stores false under this key, and the list keeps showing the
                        // cached rows.
                        VSPUtils.saveBoolean(getContext(), "vlibrary_permission_dg_videoplayer", false);
                        LogK.e("视频列表回调失败");
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
