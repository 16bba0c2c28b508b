// Stand-in for com.hjq.toast (not served by the registry): short toasts on the application context.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
