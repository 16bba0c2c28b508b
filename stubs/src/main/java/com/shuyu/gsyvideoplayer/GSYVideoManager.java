// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by the registry): a singleton that keeps
// the player options the app hands over.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private List<VideoOptionModel> optionModelList;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}
