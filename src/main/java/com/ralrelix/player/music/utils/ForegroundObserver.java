/*
 * Decides whether the app is in the foreground from a static count that goes up on each activity
 * start and down on each stop. init registers the observer with the application, and isForeground
 * reads the count; the other callbacks do nothing.
 */
package com.ralrelix.player.music.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities: the app is in the foreground while at least one is started.
 */
public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    private static int startedCount;

    public static void init(Application application) {
        startedCount = 0;
        application.registerActivityLifecycleCallbacks(new ForegroundObserver());
    }

    public static boolean isForeground() {
        // Example: A starts (1), B starts over it (2), A stops (1), so this stays true until B
        // stops too.
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
