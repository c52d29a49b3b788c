/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): one downloader per video/bitrate/file type, run on a pool of setDownloadQueueCount threads. */
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "polyv-download");
                thread.setDaemon(true);
                return thread;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /** How many downloads run at once; the others wait in order. */
    public static synchronized void setDownloadQueueCount(int count) {
        int n = Math.max(1, count);
        if (n > EXECUTOR.getMaximumPoolSize()) {
            EXECUTOR.setMaximumPoolSize(n);
            EXECUTOR.setCorePoolSize(n);
        } else {
            EXECUTOR.setCorePoolSize(n);
            EXECUTOR.setMaximumPoolSize(n);
        }
    }

    public static synchronized PolyvDownloader getTorlevoDownloader(String vid, int bitrate, int fileType) {
        String key = vid + "_" + bitrate + "_" + fileType;
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /** Drops the downloader (a running download stops reporting) and returns it, e.g. to deleteVideo(). */
    public static synchronized PolyvDownloader clearTorlevoDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = DOWNLOADERS.remove(vid + "_" + bitrate + "_" + fileType);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
        }
        downloader.cancel();
        return downloader;
    }

    static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
