/*
 * Stand-in for the woblog downloader's callback.DownloadListener (cn.woblog.android:downloader,
 * not served): follows one download; all calls come on the main thread.
 */
package cn.woblog.android.downloader.callback;

public interface DownloadListener {

    void onStart();

    void onWaited();

    void onPaused();

    void onDownloading(long progress, long size);

    void onRemoved();

    void onDownloadSuccess();

    void onDownloadFailed(Exception e);
}
