/*
 * Stand-in for the woblog downloader's DownloadService (cn.woblog.android:downloader, not served):
 * holds the current DownloadManager. Setting downloadManager to null makes the next
 * getDownloadManager(...) create a new, empty one (the app does that per signed-in user). Tasks
 * live in memory only, so the context is not needed.
 */
package cn.woblog.android.downloader;

import android.content.Context;

import cn.woblog.android.downloader.callback.DownloadManager;

public class DownloadService {

    public static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
