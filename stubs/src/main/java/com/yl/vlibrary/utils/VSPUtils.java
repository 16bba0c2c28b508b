// Stand-in for com.yl.vlibrary (not served by the registry): booleans in the "VSPUtils" shared preferences.
package com.yl.vlibrary.utils;

import android.content.Context;

public class VSPUtils {

    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("VSPUtils", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
