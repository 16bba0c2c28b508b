// Stand-in for MediaLoader (not served by the registry): one audio file found on external storage.
package com.jiajunhui.xapp.medialoader.bean;

public class AudioItem extends FileItem {

    private final long duration;

    public AudioItem(int id, String displayName, String path, long size, long modified, long duration) {
        super(id, displayName, path, size, modified);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
