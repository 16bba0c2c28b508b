// Stand-in for com.yl.vlibrary (not served by the registry): shows no ad.
package com.yl.vlibrary.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class Ad_Feed_Utils {

    public void show_ad(Activity activity, ViewGroup container, String tag, int index) {
    }

    public static void cancelTag(String tag) {
    }
}
