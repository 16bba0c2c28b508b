// Stand-in for MediaLoader (not served by the registry): the documents one load found.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class FileResult {

    private final List<FileItem> items;

    public FileResult(List<FileItem> items) {
        this.items = items;
    }

    public List<FileItem> getItems() {
        return items;
    }
}
