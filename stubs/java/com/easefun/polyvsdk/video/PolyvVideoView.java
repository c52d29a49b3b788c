/*
 * Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the video view. Rendering is the vendor's native player, which cannot run here; this view
 * keeps the playback state for real: setVid/setVideoPath prepare the video (its duration comes
 * from PolyvSDKUtil, with no network), then it plays by itself; the position advances with the
 * clock while playing, and the listeners are called on the main thread.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public class PolyvVideoView extends FrameLayout {
    /** The vid (or path) is empty. */
    public static final int ERROR_VID_EMPTY = 1;
    /** mustFromLocal was asked but the video is not downloaded. */
    public static final int ERROR_NOT_LOCAL_VIDEO = 2;
    /** The video's description could not be loaded. */
    public static final int ERROR_LOAD_VIDEO = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onReachedEnd;

    private String vid;
    private String videoPath;
    private int bitRate;
    private boolean mustFromLocal;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private int durationMs;
    private int positionMs;
    private long playingSince;

    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnCompletionListener2 onCompletionListener;
    private IPolyvOnErrorListener2 onErrorListener;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 listener) {
        this.onErrorListener = listener;
    }

    /** Plays vid at bitRate (0 = auto); with mustFromLocal only a downloaded copy is played. */
    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
        reset();
        this.vid = vid;
        this.bitRate = bitRate;
        this.mustFromLocal = mustFromLocal;
        if (TextUtils.isEmpty(vid)) {
            postError(ERROR_VID_EMPTY);
        } else if (mustFromLocal && PolyvDownloadDirUtil.findVideoFile(vid, bitRate) == null) {
            postError(ERROR_NOT_LOCAL_VIDEO);
        } else {
            prepare(vid);
        }
    }

    public String getCurrentVid() {
        return vid;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(completion, durationMs - positionMs);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        positionMs = Math.max(0, Math.min(durationMs, msec));
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, durationMs - positionMs);
        }
    }

    public int getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        long now = positionMs + SystemClock.uptimeMillis() - playingSince;
        return (int) Math.min(durationMs, now);
    }

    public int getDuration() {
        return durationMs;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public void release() {
        reset();
        vid = null;
        videoPath = null;
    }

    private void reset() {
        generation++;
        handler.removeCallbacks(completion);
        prepared = false;
        playing = false;
        durationMs = 0;
        positionMs = 0;
    }

    private void prepare(String id) {
        final int gen = generation;
        int duration;
        try {
            duration = PolyvSDKUtil.loadVideoJSON2Video(id).getDurationSeconds() * 1000;
        } catch (RuntimeException e) {
            postError(ERROR_LOAD_VIDEO);
            return;
        }
        final int d = duration;
        handler.post(() -> {
            if (gen != generation) {
                return;
            }
            durationMs = d;
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            start();
        });
    }

    private void postError(final int reason) {
        final int gen = generation;
        handler.post(() -> {
            if (gen == generation && onErrorListener != null) {
                onErrorListener.onError(reason);
            }
        });
    }

    private void onReachedEnd() {
        positionMs = durationMs;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }
}
