/*
 * Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only
 * some of its classes): the sender's controller behind DLNASender. It keeps everything the sender
 * sets (media list, volume, mute, loop mode, intervals, callbacks) and reads it back. Renderer
 * actions need a connected device: with none (this network has none unless one is added to the
 * registry) they report onFailure to the method callbacks.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.os.SystemClock;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

public class DLNAController {
    public static final int ERROR_NO_DEVICE = 2001;

    private final Context context;
    private final List<DLNARegistryListener> ownListeners = new ArrayList<>();
    private final List<WXDLNAMethodCallback> methodCallbacks = new CopyOnWriteArrayList<>();
    private final List<MediaInfo> mediaList = new ArrayList<>();
    private MediaInfo currentMediaInfo;
    private MediaInfo.MediaUrl currentMediaUrl;
    private String siteUri;
    private DeviceInfo connectedDevice;
    private boolean browsing;
    private boolean playing;
    private boolean mute;
    private int volume;
    private int maxVolume = 100;
    private boolean needPositionCallback = true;
    private int requestInterval = 1000;
    private long positionMs;
    private long playingSince;
    private Constant.ListLoopMode loopMode = Constant.ListLoopMode.LIST_ORDER;
    private Constant.Resolution resolution;

    public DLNAController(Context context) {
        this.context = context;
    }

    // ---- devices and listeners ----

    public List<DeviceInfo> getDeviceList() {
        List<DeviceInfo> list = new ArrayList<>();
        AndroidUpnpService service = DlnaController.getInstance().getService();
        if (service != null) {
            for (Device device : service.getRegistry().getDevices()) {
                if (device instanceof RemoteDevice) {
                    list.add(new DeviceInfo(device));
                }
            }
        }
        return list;
    }

    public void addDeviceListener(DLNARegistryListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (DlnaController.class) {
            if (!DlnaController.getInstance().listeners.contains(listener)) {
                DlnaController.getInstance().listeners.add(listener);
                ownListeners.add(listener);
            }
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        synchronized (DlnaController.class) {
            DlnaController.getInstance().listeners.remove(listener);
            ownListeners.remove(listener);
        }
    }

    /** Connects to a device the registry knows; any other device cannot be reached. */
    public void connect(DeviceInfo deviceInfo, DLNADeviceConnectListener listener) {
        boolean known = false;
        for (DeviceInfo info : getDeviceList()) {
            if (info.getDevice() == deviceInfo.getDevice()) {
                known = true;
                break;
            }
        }
        synchronized (this) {
            connectedDevice = known ? deviceInfo : null;
        }
        if (listener != null) {
            listener.onConnect(deviceInfo, known ? DLNADeviceConnectListener.CONNECT_OK : DLNADeviceConnectListener.CONNECT_FAILED);
        }
    }

    public synchronized void startBrowse() {
        browsing = true;
        AndroidUpnpService service = DlnaController.getInstance().getService();
        if (service != null) {
            service.getControlPoint().search();
        }
    }

    public synchronized void stopBrowse() {
        browsing = false;
    }

    // ---- media ----

    public synchronized void setMediaList(List<MediaInfo> list, String siteUri, int period, int headDuration, int tailDuration) {
        mediaList.clear();
        mediaList.addAll(list);
        this.siteUri = siteUri;
        selectMedia(mediaList.isEmpty() ? null : mediaList.get(0));
    }

    public synchronized void appendMediaInfoList(List<MediaInfo> list, int period, int headDuration, int tailDuration) {
        mediaList.addAll(list);
        if (currentMediaInfo == null && !mediaList.isEmpty()) {
            selectMedia(mediaList.get(0));
        }
    }

    public void setDataSource(MediaInfo info, String siteUri) {
        synchronized (this) {
            this.siteUri = siteUri;
            selectMedia(info);
        }
        action("setDataSource", currentMediaUrl);
    }

    /**
     * Plays the url equal to mediaUri, looked up in the current media info and then in the list;
     * an empty mediaUri plays the first url of the current media info.
     */
    public void playMedia(String mediaUri) {
        synchronized (this) {
            if (mediaUri == null || mediaUri.isEmpty()) {
                selectMedia(currentMediaInfo);
            } else if (!selectUrl(currentMediaInfo, mediaUri)) {
                for (MediaInfo info : mediaList) {
                    if (selectUrl(info, mediaUri)) {
                        break;
                    }
                }
            }
        }
        setPlaying(true);
    }

    public void playPrevious() {
        step(-1);
    }

    public void playNext() {
        step(1);
    }

    public synchronized void clearMediaList() {
        mediaList.clear();
    }

    public synchronized List<MediaInfo> getMediaInfoList() {
        return new ArrayList<>(mediaList);
    }

    public synchronized MediaInfo getCurrentMediaInfo() {
        return currentMediaInfo;
    }

    public synchronized MediaInfo.MediaUrl getCurrentMediaUrl() {
        return currentMediaUrl;
    }

    public void changeResolution(Constant.Resolution res) {
        synchronized (this) {
            resolution = res;
        }
        action("changeResolution", res);
    }

    // ---- volume and mute ----

    public void getVolume() {
        action("getVolume", getCurrentVolume());
    }

    public synchronized int getCurrentVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        if (!isConnected()) {
            fail("setVolume");
            return;
        }
        synchronized (this) {
            this.volume = Math.max(0, Math.min(maxVolume, volume));
        }
        action("setVolume", getCurrentVolume());
    }

    public void setVolume(boolean isUp, int interval) {
        setVolume(getCurrentVolume() + (isUp ? interval : -interval));
    }

    public synchronized int getMaxVolume() {
        return maxVolume;
    }

    public synchronized void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
    }

    public void setMute(boolean isMute) {
        if (!isConnected()) {
            fail("setMute");
            return;
        }
        synchronized (this) {
            mute = isMute;
        }
        action("setMute", isMute);
    }

    public void getMute() {
        boolean value;
        synchronized (this) {
            value = mute;
        }
        action("getMute", value);
    }

    // ---- playback and position ----

    public void setPlaying(boolean play) {
        String method = play ? "play" : "pause";
        synchronized (this) {
            if (connectedDevice == null || currentMediaUrl == null) {
                play = false;
            }
            if (play && !playing) {
                playingSince = SystemClock.uptimeMillis();
            } else if (!play && playing) {
                positionMs += SystemClock.uptimeMillis() - playingSince;
            }
            playing = play;
        }
        action(method, null);
    }

    public void seek(long seconds) {
        if (!isConnected()) {
            fail("seek");
            return;
        }
        synchronized (this) {
            positionMs = Math.max(0, seconds) * 1000;
            playingSince = SystemClock.uptimeMillis();
        }
        action("seek", seconds);
    }

    public void seek(boolean isForward, int interval) {
        long now = getCurrentPosition().getPosition();
        seek(isForward ? now + interval : now - interval);
    }

    public void getPosition() {
        action("getPosition", getCurrentPosition());
    }

    public synchronized PositionInfo getCurrentPosition() {
        long ms = positionMs + (playing ? SystemClock.uptimeMillis() - playingSince : 0);
        return new PositionInfo(ms / 1000);
    }

    public void stopAll() {
        synchronized (this) {
            playing = false;
            positionMs = 0;
        }
        action("stop", null);
    }

    public void destroy() {
        synchronized (this) {
            playing = false;
            positionMs = 0;
            browsing = false;
            connectedDevice = null;
            mediaList.clear();
            currentMediaInfo = null;
            currentMediaUrl = null;
        }
        synchronized (DlnaController.class) {
            DlnaController.getInstance().listeners.removeAll(ownListeners);
            ownListeners.clear();
        }
        methodCallbacks.clear();
    }

    // ---- settings ----

    public synchronized void setNeedPositionCallback(boolean flag) {
        needPositionCallback = flag;
    }

    public synchronized boolean isNeedPositionCallback() {
        return needPositionCallback;
    }

    public synchronized void setRequestInterval(int interval) {
        requestInterval = interval;
    }

    public synchronized int getRequestInterval() {
        return requestInterval;
    }

    public void addMethodCallback(WXDLNAMethodCallback callback) {
        if (callback != null && !methodCallbacks.contains(callback)) {
            methodCallbacks.add(callback);
        }
    }

    public void removeMethodCallback(WXDLNAMethodCallback callback) {
        methodCallbacks.remove(callback);
    }

    public void clearMethodCallback() {
        methodCallbacks.clear();
    }

    public synchronized void setLoopMode(Constant.ListLoopMode loopMode) {
        this.loopMode = loopMode;
    }

    public synchronized Constant.ListLoopMode getLoopMode() {
        return loopMode;
    }

    // ---- helpers ----

    private synchronized boolean isConnected() {
        return connectedDevice != null;
    }

    private void selectMedia(MediaInfo info) {
        currentMediaInfo = info;
        currentMediaUrl = info == null || info.getMediaUrls().isEmpty() ? null : info.getMediaUrls().get(0);
        positionMs = 0;
        playingSince = SystemClock.uptimeMillis();
    }

    private boolean selectUrl(MediaInfo info, String uri) {
        if (info == null) {
            return false;
        }
        for (MediaInfo.MediaUrl url : info.getMediaUrls()) {
            if (uri.equals(url.getUri())) {
                currentMediaInfo = info;
                currentMediaUrl = url;
                positionMs = 0;
                playingSince = SystemClock.uptimeMillis();
                return true;
            }
        }
        return false;
    }

    /** Moves through the list as the loop mode says; at an end of LIST_ORDER it stays. */
    private void step(int delta) {
        synchronized (this) {
            if (mediaList.isEmpty()) {
                return;
            }
            int index = mediaList.indexOf(currentMediaInfo);
            int next;
            if (loopMode == Constant.ListLoopMode.SINGLE_LOOP) {
                next = Math.max(index, 0);
            } else if (loopMode == Constant.ListLoopMode.LIST_LOOP) {
                next = ((index + delta) % mediaList.size() + mediaList.size()) % mediaList.size();
            } else {
                next = Math.max(0, Math.min(mediaList.size() - 1, index + delta));
            }
            selectMedia(mediaList.get(next));
        }
        setPlaying(true);
    }

    /** Reports a renderer action: done on the connected device, or failed without one. */
    private void action(String method, Object result) {
        if (!isConnected()) {
            fail(method);
            return;
        }
        for (WXDLNAMethodCallback callback : methodCallbacks) {
            callback.onSuccess(method, result);
        }
    }

    private void fail(String method) {
        for (WXDLNAMethodCallback callback : methodCallbacks) {
            callback.onFailure(method, ERROR_NO_DEVICE, "no device connected");
        }
    }
}
