/*
 * Stand-in for the woblog downloader's callback.DownloadManager (cn.woblog.android:downloader, not
 * served): keeps its download tasks in memory. Each task downloads its URL to its path with OkHttp
 * on a background thread (two at a time, resuming a partial file with a Range request), keeps
 * status, size and progress on the DownloadInfo and tells its listener on the main thread.
 */
package cn.woblog.android.downloader.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import cn.woblog.android.downloader.domain.DownloadInfo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike the library, which saves its tasks to a database so they outlast the process, this stub
 * keeps them only in this object's maps, so a new manager starts with none.
 */
public class DownloadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 300;
    // Listener events besides the statuses.
    private static final int EVENT_START = -1;
    private static final int EVENT_PROGRESS = -2;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, DownloadInfo> tasks = new LinkedHashMap<>();
    private final Map<Integer, Future<?>> running = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "downloader");
            thread.setDaemon(true);
            return thread;
        }
    });

    public DownloadManager() {
    }

    /** Adds the task (or takes up the known task with the same URL) and queues it. */
    public synchronized void download(DownloadInfo info) {
        DownloadInfo known = tasks.get(info.getId());
        if (known != null && known != info) {
            known.setDownloadListener(info.getDownloadListener());
            info = known;
        }
        if (info.getCreateAt() == 0) {
            info.setCreateAt(System.currentTimeMillis());
        }
        tasks.put(info.getId(), info);
        if (info.getStatus() != DownloadInfo.STATUS_COMPLETED) {
            enqueue(info);
        }
    }

    public synchronized void pause(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_WAIT || info.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
            info.setStatus(DownloadInfo.STATUS_PAUSED);
            Future<?> future = running.remove(info.getId());
            if (future != null) {
                future.cancel(false);
            }
            notifyListener(info, DownloadInfo.STATUS_PAUSED, null);
        }
    }

    public synchronized void resume(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_PAUSED || info.getStatus() == DownloadInfo.STATUS_ERROR) {
            enqueue(info);
        }
    }

    /** Forgets the task and stops it; the file on disk is left for the caller. */
    public synchronized void remove(DownloadInfo info) {
        DownloadInfo known = tasks.remove(info.getId());
        DownloadInfo task = known != null ? known : info;
        task.setStatus(DownloadInfo.STATUS_REMOVED);
        Future<?> future = running.remove(task.getId());
        if (future != null) {
            future.cancel(false);
        }
        notifyListener(task, DownloadInfo.STATUS_REMOVED, null);
    }

    public synchronized void pauseAll() {
        for (DownloadInfo info : new ArrayList<>(tasks.values())) {
            pause(info);
        }
    }

    /** The tasks that are not complete yet: waiting, running, paused or failed. */
    public synchronized List<DownloadInfo> findAllDownloading() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : tasks.values()) {
            if (info.getStatus() != DownloadInfo.STATUS_COMPLETED) {
                list.add(info);
            }
        }
        return list;
    }

    public synchronized List<DownloadInfo> findAllDownloaded() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : tasks.values()) {
            if (info.getStatus() == DownloadInfo.STATUS_COMPLETED) {
                list.add(info);
            }
        }
        return list;
    }

    /** Null when no task has this id. */
    public synchronized DownloadInfo getDownloadById(int id) {
        return tasks.get(id);
    }

    private void enqueue(final DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_WAIT);
        notifyListener(info, DownloadInfo.STATUS_WAIT, null);
        running.put(info.getId(), executor.submit(new Runnable() {
            @Override
            public void run() {
                runTask(info);
            }
        }));
    }

    private void runTask(DownloadInfo info) {
        synchronized (this) {
            if (info.getStatus() != DownloadInfo.STATUS_WAIT) {
                return;
            }
            info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
        }
        notifyListener(info, EVENT_START, null);
        try {
            fetch(info);
            synchronized (this) {
                if (info.getStatus() != DownloadInfo.STATUS_DOWNLOADING) {
                    return;
                }
                info.setStatus(DownloadInfo.STATUS_COMPLETED);
                running.remove(info.getId());
            }
            notifyListener(info, DownloadInfo.STATUS_COMPLETED, null);
        } catch (Exception e) {
            synchronized (this) {
                if (info.getStatus() != DownloadInfo.STATUS_DOWNLOADING) {
                    return;
                }
                info.setStatus(DownloadInfo.STATUS_ERROR);
                running.remove(info.getId());
            }
            notifyListener(info, DownloadInfo.STATUS_ERROR, e);
        }
    }

    /** Writes the URL's body to the path, going on from the bytes already there when it can. */
    private void fetch(DownloadInfo info) throws IOException {
        File file = new File(info.getPath());
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        long start = file.isFile() && info.getProgress() > 0 ? Math.min(info.getProgress(), file.length()) : 0;
        Request.Builder request = new Request.Builder().url(info.getUri());
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + info.getUri());
            }
            if (response.code() != 206) {
                start = 0;
            }
            long length = body.contentLength();
            info.setSize(length >= 0 ? start + length : -1);
            info.setProgress(start);
            try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[16 * 1024];
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.getStatus() != DownloadInfo.STATUS_DOWNLOADING) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    info.setProgress(info.getProgress() + n);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        notifyListener(info, EVENT_PROGRESS, null);
                    }
                }
            }
            if (info.getSize() < 0) {
                info.setSize(info.getProgress());
            }
        }
    }

    private void notifyListener(final DownloadInfo info, final int event, final Exception error) {
        final DownloadListener listener = info.getDownloadListener();
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case DownloadInfo.STATUS_WAIT:
                        listener.onWaited();
                        break;
                    case EVENT_START:
                        listener.onStart();
                        break;
                    case EVENT_PROGRESS:
                        listener.onDownloading(info.getProgress(), info.getSize());
                        break;
                    case DownloadInfo.STATUS_PAUSED:
                        listener.onPaused();
                        break;
                    case DownloadInfo.STATUS_REMOVED:
                        listener.onRemoved();
                        break;
                    case DownloadInfo.STATUS_COMPLETED:
                        listener.onDownloading(info.getProgress(), info.getSize());
                        listener.onDownloadSuccess();
                        break;
                    case DownloadInfo.STATUS_ERROR:
                        listener.onDownloadFailed(error);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
