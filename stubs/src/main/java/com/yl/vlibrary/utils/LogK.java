// Stand-in for com.yl.vlibrary (not served by the registry): error log lines.
package com.yl.vlibrary.utils;

import android.util.Log;

public class LogK {

    public static void e(String msg) {
        Log.e("LogK", msg);
    }
}
