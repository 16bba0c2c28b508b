package com.ralrelix.player.utils;

import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.storage.db.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores scanned videos in the VIDEO table and removes rows from it.
 */
public class DBUtil {

    /**
     * One row per file, as type 1 (type 2 is the demo row); modified stays in seconds.
     */
    public static void videoAdd(List<FileBean> list) {
        long now = System.currentTimeMillis();
        List<Video> videos = new ArrayList<>();
        for (FileBean bean : list) {
            Video video = new Video();
            video.setType(1);
            video.setTitle(bean.getDisplayName());
            video.setFileName(bean.getDisplayName());
            video.setPath(bean.getPath());
            video.setFileSize(bean.getSize());
            video.setDuration(bean.getDuration());
            video.setModified(bean.getModified());
            video.setCreateTime(now);
            video.setUpdateTime(now);
            video.setCollectStatus(0);
            videos.add(video);
        }
        DBManager.get().getVideoDao().insertInTx(videos);
    }

    public static void videoDelete(List<Video> list) {
        DBManager.get().getVideoDao().deleteInTx(list);
    }
}
