// Stand-in for com.yl.vlibrary (not served by the registry): calls back once after a delay on the main thread.
package com.yl.vlibrary.utils;

import android.os.Handler;
import android.os.Looper;

public class DelayUtils {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeCallBack timeCallBack;

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public void start(int seconds) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeCallBack != null) {
                    timeCallBack.onTimeEnd();
                }
            }
        }, seconds * 1000L);
    }

    public interface TimeCallBack {
        void onTimeEnd();
    }
}
