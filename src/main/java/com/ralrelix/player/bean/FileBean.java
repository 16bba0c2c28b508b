package com.ralrelix.player.bean;

import java.io.Serializable;

/**
 * A media file found on the device; the file picker returns a list of these as its result.
 */
public class FileBean implements Serializable {
    private long id;
    private String displayName;
    private String path;
    private long size;
    // In seconds.
    private long modified;
    // In milliseconds; 0 for documents.
    private long duration;

    public FileBean(long id, String displayName, String path, long size, long modified, long duration) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.modified = modified;
        this.duration = duration;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getModified() {
        return modified;
    }

    public long getDuration() {
        return duration;
    }
}
