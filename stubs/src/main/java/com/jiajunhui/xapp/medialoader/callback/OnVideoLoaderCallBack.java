// Stand-in for MediaLoader (not served by the registry): receives the videos MediaLoader found, on the main thread.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.VideoResult;

public abstract class OnVideoLoaderCallBack {
    public abstract void onResult(VideoResult result);
}
