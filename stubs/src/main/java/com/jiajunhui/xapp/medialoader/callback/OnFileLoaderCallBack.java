// Stand-in for MediaLoader (not served by the registry): names the file type to look for and receives the files MediaLoader found, on the main thread.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.FileResult;
import com.jiajunhui.xapp.medialoader.bean.FileType;

public abstract class OnFileLoaderCallBack {

    private final FileType type;

    public OnFileLoaderCallBack(FileType type) {
        this.type = type;
    }

    public FileType getType() {
        return type;
    }

    public abstract void onResult(FileResult result);
}
