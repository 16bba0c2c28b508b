// Stand-in for MediaLoader (not served by the registry): the video files one load found.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class VideoResult {

    private final List<VideoItem> items;

    public VideoResult(List<VideoItem> items) {
        this.items = items;
    }

    public List<VideoItem> getItems() {
        return items;
    }
}
