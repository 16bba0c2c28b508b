/*
 * Wraps a content uri for the file in a send intent of the given mime type and opens the system
 * chooser with it.
 */
package com.ralrelix.player.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a file with other apps through the system chooser.
 */
public class ShareUtil {

    public static void shareFile(Activity activity, String path, String mime) {
        // Uses the same authority as FileUtils; the read grant lets the chosen app open the uri.
        Uri uri = FileProvider.getUriForFile(activity, FileUtils.AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
