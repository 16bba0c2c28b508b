// Stand-in for com.yl.vlibrary (not served by the registry): tints an icon.
package com.yl.vlibrary.utils;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ThemeUtils {

    public static void RenderIcon(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
