package com.velvadex.dingtiku.db;

import android.content.Context;
import android.text.TextUtils;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;

/**
 * Hands out the download manager of the signed-in user. A different user id gets a new manager,
 * which also becomes DownloadService.downloadManager; reset drops it after sign-out.
 */
public class DownLoadManagerUtils {

    private static DownloadManager downloadManager;
    private static String managerUid;

    public static synchronized DownloadManager getDefaltDownloadManager(Context context, String uid) {
        if (downloadManager == null || !TextUtils.equals(managerUid, uid)) {
            // A null field makes DownloadService create a fresh manager.
            DownloadService.downloadManager = null;
            downloadManager = DownloadService.getDownloadManager(context.getApplicationContext());
            managerUid = uid;
        }
        return downloadManager;
    }

    /**
     * Pauses every running download of that user.
     */
    public static void allPause(Context context, String uid) {
        getDefaltDownloadManager(context, uid).pauseAll();
    }

    public static synchronized void reset() {
        downloadManager = null;
        managerUid = null;
        DownloadService.downloadManager = null;
    }
}
