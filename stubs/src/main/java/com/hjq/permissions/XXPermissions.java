// Stand-in for com.hjq.permissions (not served by the registry): checks whether permissions are held.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public class XXPermissions {

    /** True when every permission is held; the all-files permission (Android 11+) is asked of Environment. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // The same check as isExternalStorageManager() for the primary volume, whose list
                // of external dirs is empty under Robolectric.
                granted = Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            } else {
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
