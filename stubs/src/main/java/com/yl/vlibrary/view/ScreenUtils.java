// Stand-in for com.yl.vlibrary (not served by the registry): dp to pixels.
package com.yl.vlibrary.view;

import android.content.Context;

public class ScreenUtils {

    public static int getPxWithPcScale(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
