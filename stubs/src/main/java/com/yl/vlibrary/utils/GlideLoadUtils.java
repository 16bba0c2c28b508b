// Stand-in for com.yl.vlibrary (not served by the registry): loads an image file into a view with Glide.
package com.yl.vlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoadUtils {

    public static void loadResource(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
