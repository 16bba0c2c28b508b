// Stand-in for MediaLoader (not served by the registry): finds videos, audio and documents by
// walking external storage by file extension, skipping hidden (dot) folders and files as the media
// scanner does. The walk runs on a thread of its own; the result is posted to the main looper.
package com.jiajunhui.xapp.medialoader;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.bean.FileItem;
import com.jiajunhui.xapp.medialoader.bean.FileResult;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnFileLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaLoader {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "ts", "flv");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr");

    public static MediaLoader getLoader() {
        return new MediaLoader();
    }

    /**
     * The activity argument goes unused here, unlike the library, which runs its MediaStore query
     * through that activity's loaders.
     */
    public void loadVideos(FragmentActivity activity, OnVideoLoaderCallBack callBack) {
        new Thread(() -> {
            List<VideoItem> items = new ArrayList<>();
            for (File file : find(VIDEO)) {
                // The id is the item's index in this result (0, 1, 2 and so on), not a MediaStore
                // row id as in the library.
                items.add(new VideoItem(items.size(), file.getName(), file.getAbsolutePath(), file.length(),
                        file.lastModified() / 1000, duration(file)));
            }
            post(() -> callBack.onResult(new VideoResult(items)));
        }).start();
    }

    public void loadAudios(FragmentActivity activity, OnAudioLoaderCallBack callBack) {
        new Thread(() -> {
            List<AudioItem> items = new ArrayList<>();
            for (File file : find(AUDIO)) {
                items.add(new AudioItem(items.size(), file.getName(), file.getAbsolutePath(), file.length(),
                        file.lastModified() / 1000, duration(file)));
            }
            post(() -> callBack.onResult(new AudioResult(items)));
        }).start();
    }

    public void loadFiles(FragmentActivity activity, OnFileLoaderCallBack callBack) {
        new Thread(() -> {
            List<FileItem> items = new ArrayList<>();
            for (File file : find(callBack.getType().getExtensions())) {
                items.add(new FileItem(items.size(), file.getName(), file.getAbsolutePath(), file.length(),
                        file.lastModified() / 1000));
            }
            post(() -> callBack.onResult(new FileResult(items)));
        }).start();
    }

    private static List<File> find(List<String> extensions) {
        List<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), extensions, found);
        return found;
    }

    private static void walk(File dir, List<String> extensions, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                walk(file, extensions, found);
            } else {
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    found.add(file);
                }
            }
        }
    }

    /** Duration in ms, or 0 when the file's metadata cannot be read. */
    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
