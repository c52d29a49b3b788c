/*
 * Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served). The downloader has no video server here, so it "downloads" by writing a small placeholder
 * file for the video into the download dir (PolyvSDKClient.getDownloadDir()) on a pool thread, and
 * then reports progress and success, or the failure, to its listener on the main thread.
 */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Progress comes in two fixed calls, at half and then at all of a size taken from PolyvSDKUtil's
 * derived video description rather than from bytes written, whereas the Polyv SDK reports progress
 * as the video data arrives. Once cancelled, a downloader reports nothing to its listener, and
 * start() after cancel() returns without running.
 */
public class PolyvDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String vid;
    private final int bitrate;
    private final int fileType;
    private volatile IPolyvDownloaderProgressListener2 listener;
    private volatile boolean downloading;
    private volatile boolean cancelled;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void setTorlevoDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void start(Context context) {
        synchronized (this) {
            if (downloading || cancelled) {
                return;
            }
            downloading = true;
        }
        PolyvDownloaderManager.execute(this::download);
    }

    /** Deletes the downloaded file; true if there was one. */
    public boolean deleteVideo() {
        File file = PolyvDownloadDirUtil.getVideoFile(vid, bitrate, fileType);
        return file != null && file.delete();
    }

    void cancel() {
        cancelled = true;
    }

    private void download() {
        PolyvDownloaderErrorReason.ErrorType error = null;
        long total = 0;
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (TextUtils.isEmpty(vid)) {
            error = PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL;
        } else if (dir == null) {
            error = PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NUll;
        } else if (!dir.isDirectory() && !dir.mkdirs()) {
            error = PolyvDownloaderErrorReason.ErrorType.NOT_CREATE_DIR;
        } else {
            try {
                total = PolyvSDKUtil.loadVideoJSON2Video(vid).getFileSizeMatchVideoType(bitrate, fileType);
            } catch (RuntimeException e) {
                error = PolyvDownloaderErrorReason.ErrorType.VIDEO_LOAD_FAILURE;
            }
            if (error == null && !cancelled) {
                File file = PolyvDownloadDirUtil.getVideoFile(vid, bitrate, fileType);
                String content = "placeholder for vid=" + vid + " bitrate=" + bitrate + " fileType=" + fileType + " size=" + total + "\n";
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(content.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    error = PolyvDownloaderErrorReason.ErrorType.RUNTIME_EXCEPTION;
                }
            }
        }
        final PolyvDownloaderErrorReason.ErrorType failure = error;
        final long size = total;
        MAIN.post(() -> {
            downloading = false;
            IPolyvDownloaderProgressListener2 l = listener;
            if (cancelled || l == null) {
                return;
            }
            if (failure != null) {
                l.onDownloadFail(new PolyvDownloaderErrorReason(failure));
                return;
            }
            l.onDownload(size / 2, size);
            l.onDownload(size, size);
            l.onDownloadSuccess(bitrate);
        });
    }
}
