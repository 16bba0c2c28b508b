// Stand-in for MediaLoader (not served by the registry): one video file found on external storage.
package com.jiajunhui.xapp.medialoader.bean;

public class VideoItem extends FileItem {

    private final long duration;

    public VideoItem(int id, String displayName, String path, long size, long modified, long duration) {
        super(id, displayName, path, size, modified);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
