// Stand-in for com.yl.vlibrary (not served by the registry): the storage permission to ask for on this Android version.
package com.yl.vlibrary.app;

import android.Manifest;
import android.os.Build;

public class LConstant {

    public static String getFileManagerPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static String getStoreWritePermission() {
        return getFileManagerPermission();
    }
}
