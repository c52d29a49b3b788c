/*
 * Stand-in for the woblog downloader's domain.DownloadInfo (cn.woblog.android:downloader, not
 * served): one download task, a URL saved to a path; its id is the URL's hashCode. The manager
 * keeps its status, size and progress up to date.
 */
package cn.woblog.android.downloader.domain;

import cn.woblog.android.downloader.callback.DownloadListener;

public class DownloadInfo {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_REMOVED = 5;
    public static final int STATUS_ERROR = 6;

    private final int id;
    private final String uri;
    private final String path;
    private volatile int status = STATUS_NONE;
    private volatile long size;
    private volatile long progress;
    private long createAt;
    private DownloadListener downloadListener;

    private DownloadInfo(String uri, String path) {
        this.id = uri.hashCode();
        this.uri = uri;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public static class Builder {
        private String url;
        private String path;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            if (url == null || path == null) {
                throw new IllegalStateException("a download needs a url and a path");
            }
            return new DownloadInfo(url, path);
        }
    }
}
