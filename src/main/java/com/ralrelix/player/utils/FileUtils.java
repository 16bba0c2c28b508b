package com.ralrelix.player.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers of the private folders: names, copies, durations, deletion and viewer intents.
 */
public class FileUtils {
    // Must match the FileProvider's authority in the manifest.
    static final String AUTHORITY = "com.ralrelix.player.fileprovider";

    /**
     * The file itself when it does not exist, else the first free "name(1).ext", "name(2).ext"...
     */
    public static File generateUniqueFile(File file) {
        if (!file.exists()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File unique;
        int i = 1;
        do {
            unique = new File(file.getParentFile(), base + "(" + i + ")" + ext);
            i++;
        } while (unique.exists());
        return unique;
    }

    /**
     * Copies src to dst, creating dst's folder when it is missing.
     */
    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * The media's duration in milliseconds, 0 when it cannot be read.
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The path of name inside the folder named for the app in external storage; nothing is created.
     */
    public static String getAppNamePath(Context context, String name) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        return new File(Environment.getExternalStorageDirectory(), appName + "/" + name).getAbsolutePath();
    }

    /**
     * Deletes the folder and everything in it; true when it is gone.
     */
    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        dir.delete();
        return !dir.exists();
    }

    /**
     * A view intent for the file through the FileProvider, typed by its extension (any type when unknown).
     */
    public static Intent openFile(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime != null ? mime : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The file path behind a file or content uri, null when it has none.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                int column = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(column);
                }
            }
        }
        return null;
    }
}
