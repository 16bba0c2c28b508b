// Stand-in for com.yl.vlibrary (not served by the registry): an Application that tracks the activity on top.
package com.yl.vlibrary.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LApp extends Application {

    private static Activity activityTop;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityTop = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityTop = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activityTop == activity) {
                    activityTop = null;
                }
            }
        });
    }

    /** The activity created or resumed last; set while the first screen is still in onCreate. */
    public static Activity getActivityTop() {
        return activityTop;
    }
}
