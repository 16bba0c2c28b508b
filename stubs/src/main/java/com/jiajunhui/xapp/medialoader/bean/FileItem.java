// Stand-in for MediaLoader (not served by the registry): one file found on external storage.
package com.jiajunhui.xapp.medialoader.bean;

public class FileItem {

    private final int id;
    private final String displayName;
    private final String path;
    private final long size;
    private final long modified;

    public FileItem(int id, String displayName, String path, long size, long modified) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.modified = modified;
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
}
