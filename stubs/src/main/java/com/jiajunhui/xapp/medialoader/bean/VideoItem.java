// Stand-in for MediaLoader (not served by the registry): one video file found on external storage.
package com.jiajunhui.xapp.medialoader.bean;

public class VideoItem {

    private final int id;
    private final String displayName;
    private final String path;
    private final long size;
    private final long modified;
    private final long duration;

    public VideoItem(int id, String displayName, String path, long size, long modified, long duration) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.modified = modified;
        this.duration = duration;
    }

    public int getId() {
        return id;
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

    /** Last modified time in seconds. */
    public long getModified() {
        return modified;
    }

    public long getDuration() {
        return duration;
    }
}
