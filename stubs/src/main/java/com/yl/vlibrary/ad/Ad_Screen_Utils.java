// Stand-in for com.yl.vlibrary (not served by the registry): shows no ad; the callback constructor reports back at once.
package com.yl.vlibrary.ad;

import android.app.Activity;

public class Ad_Screen_Utils {

    public Ad_Screen_Utils() {
    }

    /** No ad is shown, so the caller is told at once (fail = true) and goes on. */
    public Ad_Screen_Utils(Activity activity, boolean show, CQP cqp) {
        cqp.success(true);
    }

    public void init(Activity activity) {
    }

    public interface CQP {
        void success(boolean fail);
    }
}
