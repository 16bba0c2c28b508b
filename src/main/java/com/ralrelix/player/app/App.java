/*
 * Sets up the player when the host application starts. onCreate stores the given Application and
 * this object in statics, initializes ToastUtils, AppCache, ForegroundObserver and DBManager,
 * applies a GSYVideoManager option, and starts PlayService. On first launch it also seeds one demo
 * video record and one demo audio record. The statics are null until onCreate runs, so getInstance
 * and initDefault depend on it being called first.
 */
package com.ralrelix.player.app;

import android.app.Application;
import android.content.Intent;

import com.base.mclibrary.utils.currency.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.service.PlayService;
import com.ralrelix.player.music.utils.AppCache;
import com.ralrelix.player.music.utils.ForegroundObserver;
import com.ralrelix.player.storage.db.DBManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.yl.vlibrary.app.IComponentApplication;

import java.util.ArrayList;
import java.util.List;

public class App implements IComponentApplication {

    private static Application instance;
    public int status;
    public static App app;
    private boolean isNetConfig = false;

    @Override
    public void onCreate(Application app) {
        App.app = this;
        instance = app;
        ToastUtils.init(instance);
        AppCache.get().init(instance);
        ForegroundObserver.init(instance);
        // 数据库
        DBManager.get().init(instance);
        init();

        Intent intent = new Intent(instance, PlayService.class);
        instance.startService(intent);

        // Seed the demo media only on first launch
        boolean initDefault = SPUtils.getBoolean(instance, "initDefault", false);
        // The flag is saved before seeding, so if an insert throws, the demo records are not tried
        // again on the next launch.
        if(!initDefault){
            SPUtils.saveBoolean(instance,"initDefault",true);
            App.getInstance().initDefault();
        }
    }

    public void init(){

        List<VideoOptionModel> optionModelList = new ArrayList<>();
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "seek-at-start", 0);
        optionModelList.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(optionModelList);

    }
    public void initDefault(){
        Video video = new Video();
        video.setType(2);
        video.setTitle("演示录屏文件");
        // The android.resource URI addresses a raw resource bundled in the app, so the demo video
        // needs no file on storage; the cover is read from the assets folder.
        video.setPath("android.resource://" + instance.getPackageName()+"/"+ R.raw.default1);
        video.setCoverPath("file:///android_asset/default_cover.png");

        video.setDuration(7);
        video.setFileName("演示录屏文件");
        video.setFileSize(418195);
        video.setCreateTime(System.currentTimeMillis());
        video.setUpdateTime(System.currentTimeMillis());
        video.setModified(System.currentTimeMillis());
        video.setCollectStatus(0);
        // This needs DBManager to be initialized already, which onCreate does before it calls this
        // method.
        DBManager.get().getVideoDao().insert(video);

        Music music = new Music();
        music.setType(2);
        music.setTitle("示例音频.mp3");
        music.setDuration(26000);
        music.setPath("android.resource://" + instance.getPackageName()+"/"+ R.raw.shiliyinpin);
        music.setFileName("示例音频.mp3");
        music.setFileSize(1080033280);
        DBManager.get().getMusicDao().insert(music);

    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return app;
    }

}
