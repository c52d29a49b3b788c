/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): progress of a download, called on the main thread. */
package com.easefun.polyvsdk.download.listener;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int bitrate);

    void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason);
}
