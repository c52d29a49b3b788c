/*
 * A process-wide facade for sending media to DLNA renderers that gates every operation on an
 * activation check and forwards it to a DLNAController. Callers must first run the static init,
 * which stores the app secret, sets up the shared contexts and runs a local activation check and
 * then an online one on a background thread. Next comes initService, which creates the controller,
 * after DlnaController finishes its own setup if it has no service yet. Most instance methods then
 * call checkController, and when it fails they log and return null, 0, false, true or this without
 * doing anything. destroy drops the controller, so initService must run again before further calls
 * succeed.
 */
package com.pelnemex.dlnasender.api;

import android.app.Application;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.pelnemex.dlnasender.LogMessageBuilder;
import com.pelnemex.dlnasender.DlnaController;
import com.pelnemex.dlnasender.listener.DLNAManagerInitListener;
import com.pelnemex.dlnasender.manager.BackgroundExecutor;
import com.pelnemex.dlnasender.SenderContext;
import com.pelnemex.dlnasender.DLNAController;
import com.pelnemex.sdk.manager.WxActiveManager;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.List;

public class DLNASender {
    public static final String TAG = DLNASender.class.getSimpleName();
    /**
     * Passed as the version argument to the online activation call in initPrivate.
     */
    private static final String VERSION = "1.1.5";
    /**
     * volatile so that a thread reading a non-null instance outside the lock in getInstance sees a
     * fully constructed object.
     */
    private static volatile DLNASender instance;
    /**
     * Null until initService creates it, and set back to null by destroy; checkController refuses
     * every forwarded call while it is null.
     */
    private DLNAController mDLNAController;

    /**
     * Queries activation again on every call instead of caching it, then checks the controller;
     * the activation test comes first, so an app that was never activated logs "please init first"
     * even when the controller is null.
     */
    private boolean checkController() {
        boolean active = WxActiveManager.getInstance(SenderContext.getInstance().getContext()).isActive(mAppSecret, protocol).isSuccess();
        if (!active) {
            WXCastLog.e(TAG, "please init first!!!");
            return false;
        } else if (mDLNAController == null) {
            WXCastLog.e(TAG, "mDLNAController is null, please wait initService finish");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取单例
     */
    public static DLNASender getInstance() {
        // The unsynchronized check skips the lock once the singleton exists; the second check
        // inside the lock stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (DLNASender.class) {
                if (instance == null) {
                    instance = new DLNASender();
                }
            }
        }
        return instance;
    }

    private DLNASender() {
    }


    /**
     * Records whether an online activation in this process succeeded; initPrivate uses it to skip
     * the background activation on a later init, but resets it to false whenever the local check
     * fails, so a failed local check always triggers another online attempt.
     */
    private static boolean onlineActiveSuccess = false;

    /**
     * mAppSecret is stored first because checkController and initService read it for every later
     * activation query.
     */
    private static void initPrivate(final Application application, final String appId, final String appSecret, final WxDlnaSenderInitCallback callback) {
        mAppSecret = appSecret;
        SenderContext.getInstance().init(application);
        WxCastCommonApplication.getInstance().init(application);
        //保存激活状态，只要成功一次，则认定成功
        final boolean[] activeFlag = {false};

        final ActiveResult isLoginResult = WxActiveManager.getInstance(application).isActive(appSecret, protocol);
        activeFlag[0] = isLoginResult.isSuccess();
        WXCastLog.d(TAG, LogMessageBuilder.begin("local active：").append(activeFlag[0]).toString());
        // On a local success the callback fires at once on the calling thread; the background task
        // later sees the flag already true and does not call it again, so the callback fires at
        // most once per init.
        if (activeFlag[0]) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            onlineActiveSuccess = false;
        }

        // Example: on a first init the local check fails, so the flag is reset and the online step
        // runs and sets it to true; on a second init where the local check passes, the flag is
        // still true and the method returns here.
        if (onlineActiveSuccess) {
            return;
        }
        BackgroundExecutor.named("init").execute(new Runnable() {
            @Override
            public void run() {
                // Performs the online activation with the same protocol and secret, then re-reads
                // the activation state rather than relying on a return value.
                WxActiveManager.getInstance(application).active(application, appId, appSecret, protocol, VERSION);
                ActiveResult activeResult = WxActiveManager.getInstance(application).isActive(appSecret, protocol);
                onlineActiveSuccess = activeResult.isSuccess();
                // the callback is only notified here when the local check failed
                if (!activeFlag[0]) {
                    activeFlag[0] = activeResult.isSuccess();
                    if (activeFlag[0]) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            // Runs on the background executor thread, so the caller's onFail (and
                            // onSuccess above) may arrive off the main thread with the failure
                            // code and message taken from ActiveResult.
                            callback.onFail(activeResult.getFailCode(), activeResult.getFailMsg());
                        }
                    }
                    WXCastLog.d(TAG, LogMessageBuilder.begin("net active").append(activeFlag[0]).toString());
                }
            }
        });
    }


    /**
     * 获取设备列表
     */
    public List<DeviceInfo> getDeviceList() {
        // Returns null, not an empty list, when activation or initService has not completed.
        if (!checkController()) {
            return null;
        }
        return mDLNAController.getDeviceList();
    }

    /**
     * Same as the two-argument form with a null registry listener.
     */
    public void initService(DLNAInitCallback callback) {
        initService(null, callback);
    }

    public void registerDeviceListener(DLNARegistryListener listener) {
        if (checkController()) {
            mDLNAController.addDeviceListener(listener);
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        if (checkController()) {
            mDLNAController.unregisterListener(listener);
        }

    }

    /**
     * Reports failure code 1001 when activation has not succeeded and 1000 on success. If
     * DlnaController has no service yet, its init runs on a background thread and this method
     * returns before the controller exists; otherwise the controller is ready when it returns.
     */
    public void initService(DLNARegistryListener listener, final DLNAInitCallback callback) {
        WXCastLog.d(TAG, "initService");
        if (!WxActiveManager.getInstance(SenderContext.getInstance().getContext()).isActive(mAppSecret, protocol).isSuccess()) {
            WXCastLog.e(TAG, "please init first!!!");
            if (callback != null) {
                callback.onFailure(1001, "please init first");
            }
            return;
        }
        if (DlnaController.getInstance().getService() == null) {
            BackgroundExecutor.named("initService").execute(new Runnable() {
                @Override
                public void run() {
                    DlnaController.getInstance().init(SenderContext.getInstance().getContext(), new DLNAManagerInitListener() {
                        @Override
                        public void onInitFinished() {
                            WXCastLog.d(TAG, "DLNAManager init over");
                            // An existing controller is kept, so repeated initService calls only
                            // add another listener to it.
                            if (mDLNAController == null) {
                                mDLNAController = new DLNAController(SenderContext.getInstance().getContext());
                            }
                            mDLNAController.addDeviceListener(listener);
                            // Browsing is started only on this first-setup path; the branch below
                            // does not start it, and startBrowser can be used there.
                            mDLNAController.startBrowse();
                            if (callback != null) {
                                callback.onSuccess(1000);
                            }
                        }
                    });
                }
            });
        } else {
            // DlnaController already has a service, so the controller is created synchronously and
            // the callback runs on the caller's thread.
            if (mDLNAController == null) {
                mDLNAController = new DLNAController(SenderContext.getInstance().getContext());
            }
            mDLNAController.addDeviceListener(listener);
            if (callback != null) {
                callback.onSuccess(1000);
            }
        }
    }

    public DLNASender setMediaList(List<MediaInfo> mediaList, String siteUri, int period, int headDuration, int tailDuration) {
        // A null list is rejected before the readiness check; like the other setters, this returns
        // this on every path so chained calls continue even when nothing was applied.
        if (mediaList == null) {
            WXCastLog.e(TAG, "Media List cannot be null !!!");
            return this;
        }
        if (!checkController()) {
            return this;
        }
        mDLNAController.setMediaList(mediaList, siteUri, period, headDuration, tailDuration);
        return this;
    }

    /**
     * Forwards to appendMediaInfoList, with the same null and readiness checks as setMediaList.
     */
    public DLNASender appendMediaList(List<MediaInfo> mediaList, int period, int headDuration, int tailDuration) {
        if (mediaList == null) {
            WXCastLog.e(TAG, "Media List cannot be null !!!");
            return this;
        }
        if (!checkController()) {
            return this;
        }
        mDLNAController.appendMediaInfoList(mediaList, period, headDuration, tailDuration);
        return this;
    }

    public DLNASender setDataSource(MediaInfo info, String siteUri) {
        if (info == null) {
            WXCastLog.e(TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (!checkController()) {
            return this;
        }
        mDLNAController.setDataSource(info, siteUri);
        return this;
    }

    /**
     * Equivalent to setDataSource(info, null).
     */
    @Deprecated
    public DLNASender setDataSourceLocal(MediaInfo info) {
        if (info == null) {
            WXCastLog.e(TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (!checkController()) {
            return this;
        }
        mDLNAController.setDataSource(info, null);
        return this;
    }

    /**
     * set network address to play
     */
    public DLNASender setDataSource(String uri, String name) {
        // TextUtils.isEmpty rejects both null and an empty string.
        if (TextUtils.isEmpty(uri)) {
            WXCastLog.e(TAG, "setDataSource url cannot be null !!!");
            return this;
        }

        // Wraps the single uri into a MediaInfo holding a one-element MediaUrl list; the object is
        // built before the readiness check and discarded if that check fails.
        MediaInfo info = new MediaInfo();
        info.setMediaName(name);
        MediaInfo.MediaUrl mMediaUrl = new MediaInfo.MediaUrl();
        mMediaUrl.setUri(uri);
        List<MediaInfo.MediaUrl> mMediaUrls = new ArrayList<>();
        mMediaUrls.add(mMediaUrl);
        info.setMediaUrls(mMediaUrls);

        if (!checkController()) {
            return this;
        }
        mDLNAController.setDataSource(info, null);
        return this;
    }

    public boolean isSupportLocal() {
        // Unlike most methods here, this skips checkController and asks the DlnaController
        // singleton directly, so it works before activation or initService.
        return DlnaController.getInstance().isLocalSupported();
    }

    public int getCurrentVolume() {
        // When not ready this returns 0, which callers cannot tell apart from a real volume of 0.
        int volume = 0;
        if (!checkController()) {
            return volume;
        }
        return mDLNAController.getCurrentVolume();
    }

    /**
     * Only forwards the request and returns nothing; use getCurrentVolume for a value.
     */
    public void getVolume() {
        if (!checkController()) {
            return;
        }
        mDLNAController.getVolume();

    }

    public int getMaxVolume() {
        int maxVolume = 0;
        if (!checkController()) {
            return maxVolume;
        }
        return mDLNAController.getMaxVolume();
    }

    /**
     * set volume value
     */
    public DLNASender setCurrentVolume(int volume) {
        if (!checkController()) {
            return this;
        }
        mDLNAController.setVolume(volume);
        return this;
    }

    /**
     * Relative adjustment: isUp selects the direction and interval the step size, both passed
     * straight to the controller.
     */
    public void setVolume(boolean isUp, int interval) {
        if (!checkController()) {
            return;
        }
        mDLNAController.setVolume(isUp, interval);

    }

    /**
     * set max volume num
     */
    public DLNASender setMaxVolume(int maxVolume) {
        if (!checkController()) {
            return this;
        }
        mDLNAController.setMaxVolume(maxVolume);
        return this;
    }

    public void setMute(boolean isMute) {
        if (!checkController()) {
            return;
        }
        mDLNAController.setMute(isMute);
    }

    public void getMute() {
        if (!checkController()) {
            return;
        }
        mDLNAController.getMute();
    }

    public void connectDevice(DeviceInfo deviceInfo, DLNADeviceConnectListener listener) {
        // A null device is rejected before the readiness check, so the listener is never notified
        // in that case.
        if (deviceInfo == null) {
            WXCastLog.e(TAG, "connectDevice error deviceInfo == null");
            return;
        }
        if (checkController()) {
            mDLNAController.connect(deviceInfo, listener);
        }
    }

    public void play() {
        if (!checkController()) {
            return;
        }
        // play and pause both go through setPlaying, with true and false respectively.
        mDLNAController.setPlaying(true);
    }

    /**
     * play the media url with the given media id, searched first in the current media info
     * and then in the media list; an empty id plays the first url of the current media info
     */
    public void playMedia(String mediaUri) {
        if (checkController()) {
            mDLNAController.playMedia(mediaUri);
        }
    }

    public void playListPre() {
        if (!checkController()) {
            return;
        }
        mDLNAController.playPrevious();
    }


    public void playListNext() {
        if (!checkController()) {
            return;
        }
        mDLNAController.playNext();
    }

    public DLNASender setNeedPositionCallback(boolean flag) {
        if (!checkController()) {
            return this;
        }
        mDLNAController.setNeedPositionCallback(flag);
        return this;
    }

    public boolean isNeedPositionCallback() {
        if (!checkController()) {
            // Returns true when not ready, unlike the other getters here, which fall back to null,
            // 0 or false.
            return true;
        }
        return mDLNAController.isNeedPositionCallback();
    }

    public DLNASender setRequestInterval(int interval) {
        if (!checkController()) {
            return this;
        }
        mDLNAController.setRequestInterval(interval);
        return this;
    }

    public int getRequestInterval() {
        int interval = 0;
        if (!checkController()) {
            return interval;
        }
        return mDLNAController.getRequestInterval();
    }

    public PositionInfo getCurrentPosition() {
        if (!checkController()) {
            return null;
        }
        return mDLNAController.getCurrentPosition();
    }

    public MediaInfo.MediaUrl getCurrentMediaUrl() {
        if (!checkController()) {
            return null;
        }
        return mDLNAController.getCurrentMediaUrl();
    }

    /**
     * Passes the resolution to the controller only when ready; otherwise nothing happens and
     * nothing is returned.
     */
    public void changeResolution(Constant.Resolution res) {
        if (checkController()) {
            mDLNAController.changeResolution(res);
        }
    }

    public void getPosition() {
        if (!checkController()) {
            return;
        }
        mDLNAController.getPosition();
    }

    public void pause() {
        if (!checkController()) {
            return;
        }
        mDLNAController.setPlaying(false);
    }

    public void stopDLNA() {
        WXCastLog.d(TAG, "stopDLNA");
        if (!checkController()) {
            return;
        }
        mDLNAController.stopAll();
    }

    public void seekTo(long seconds) {
        if (!checkController()) {
            return;
        }
        mDLNAController.seek(seconds);
    }

    public void seekTo(boolean isForward, int interval) {
        if (!checkController()) {
            return;
        }
        mDLNAController.seek(isForward, interval);
    }

    /**
     * Its result matches checkController: true only when activation succeeds and a controller
     * exists, so it turns false again after destroy.
     */
    public boolean isInitFinished() {
        if (!checkController()) {
            return false;
        }
        return true;
    }

    /**
     * 开始浏览
     */
    public void startBrowser() {
        if (!checkController()) {
            return;
        }
        mDLNAController.startBrowse();
    }

    /**
     * 暂停浏览
     */
    public void stopBrowser() {
        if (!checkController()) {
            return;
        }
        mDLNAController.stopBrowse();
    }

    /**
     * 添加一个自定义回调
     */
    public DLNASender addCallback(WXDLNAMethodCallback callback) {
        // A callback added before initService completes is dropped after a log line and is not
        // kept for later.
        if (!checkController()) {
            return this;
        }
        mDLNAController.addMethodCallback(callback);
        return this;
    }

    /**
     * 移除一个自定义回调
     */
    public void removeCallback(WXDLNAMethodCallback callback) {
        if (!checkController()) {
            return;
        }
        mDLNAController.removeMethodCallback(callback);
    }

    /**
     * 清空所有回调
     */
    public void clearCallback() {
        if (!checkController()) {
            return;
        }
        mDLNAController.clearMethodCallback();
    }

    /**
     * 设置播放循环模式
     */
    public void setLoopMode(Constant.ListLoopMode loopMode) {
        // A null mode is rejected before the readiness check.
        if (loopMode == null) {
            WXCastLog.e(TAG, "loopMode cannot be null !!");
            return;
        }
        if (!checkController()) {
            return;
        }
        mDLNAController.setLoopMode(loopMode);
    }

    public Constant.ListLoopMode getLoopMode() {
        if (!checkController()) {
            return null;
        }
        // Returns null when not ready, so callers should not assume a mode is always present.
        return mDLNAController.getLoopMode();
    }

    public void clearMediaList() {
        if (!checkController()) {
            return;
        }
        mDLNAController.clearMediaList();
    }

    public List<MediaInfo> getMediaInfoList() {
        if (!checkController()) {
            return null;
        }
        return mDLNAController.getMediaInfoList();
    }

    public MediaInfo getMediaInfo() {
        if (!checkController()) {
            return null;
        }
        return mDLNAController.getCurrentMediaInfo();
    }

    public void destroy() {
        // Does nothing unless activation succeeds and a controller exists; afterwards the
        // controller is null, so every gated method fails until initService creates a new one.
        if (!checkController()) {
            return;
        }
        mDLNAController.destroy();
        mDLNAController = null;
    }

    /**
     * Receives 1000 from initService on success and 1001 when activation has not succeeded.
     */
    public static interface DLNAInitCallback {
        void onSuccess(int code);

        void onFailure(int code, String msg);
    }

    /**
     * Must run before initService and any other call, because it stores the app secret that every
     * activation check uses.
     */
    public static void init(Application application, String appId, String appSecret, WxDlnaSenderInitCallback callback) {
        initPrivate(application, appId, appSecret, callback);
    }

    /**
     * Fixed protocol identifier sent with every activation query and with the online activation
     * call.
     */
    private static final String protocol = "android-dlna-sender";
    /**
     * Static and shared by all calls; it holds its initial value until init replaces it, and every
     * activation check reads it.
     */
    private static String mAppSecret = "";
}
