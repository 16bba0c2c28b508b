package com.ralrelix.player.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A video row of table VIDEO; the private-folder screens also use it, unsaved, for the files they list.
 */
@Entity
public class Video {
    @Id(autoincrement = true)
    private Long id;
    private int type;
    private String title;
    private String path;
    private String coverPath;
    private long duration;
    private String fileName;
    private long fileSize;
    private long createTime;
    private long updateTime;
    private long modified;
    private int collectStatus;

    @Generated
    public Video(Long id, int type, String title, String path, String coverPath, long duration, String fileName, long fileSize, long createTime, long updateTime, long modified, int collectStatus) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.path = path;
        this.coverPath = coverPath;
        this.duration = duration;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.modified = modified;
        this.collectStatus = collectStatus;
    }

    @Generated
    public Video() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getModified() {
        return this.modified;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public int getCollectStatus() {
        return this.collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
