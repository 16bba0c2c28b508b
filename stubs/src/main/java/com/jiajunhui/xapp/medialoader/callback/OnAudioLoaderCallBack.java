// Stand-in for MediaLoader (not served by the registry): receives the audio files MediaLoader found, on the main thread.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.AudioResult;

public abstract class OnAudioLoaderCallBack {
    public abstract void onResult(AudioResult result);
}
