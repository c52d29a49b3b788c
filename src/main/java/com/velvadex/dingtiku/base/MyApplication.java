/*
 * Sets up the Android process: onCreate configures shared helpers, the update checker,
 * loading-page defaults and the RxJava and thread error handlers, while SDKs that need privacy
 * consent wait for initSetUp. Video SDK setup, screencast startup and account login each check and
 * set a volatile flag or state under their own lock, so overlapping calls do not start the same
 * work twice. Slow SDK calls for screencast init, login and logout run on one single-thread
 * executor, so they execute in submission order, and screencast success is handed back through the
 * main-thread handler. onUserSessionEnded tears down screencast and then clears the account
 * session.
 */
package com.velvadex.dingtiku.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.cast.PolyvScreencastManager;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.velvadex.dingtiku.TorlevoUserClient;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.http.OKHttpUpdateHttpService;
import com.velvadex.dingtiku.utils.AppStatusManager;
import com.velvadex.dingtiku.utils.Utils;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;
import com.velvadex.mymodule.view.loadinglayout.LoadingLayout;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zzhoujay.richtext.RichText;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends BaseApplication {

    public static final String TAG = "MyApplication";
    /**
     * Minimum gap after a screencast teardown before a new init is attempted; initScreencast
     * reschedules itself for whatever part of this gap remains.
     */
    public static final long SCREENCAST_RETRY_DELAY_MS = 300L;
    /**
     * Screencast lifecycle: IDLE becomes STARTING in initScreencast, RUNNING on SDK success,
     * STOPPED in destroyScreencast; a failed init falls back to IDLE. The methods in this class
     * change screencastState while holding screencastLock.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTING = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_STOPPED = 3;
    /**
     * Passed to settingsWithConfigString together with the app id and secret in initTorlevoCilent.
     */
    public static final String SETTINGS_CONFIG_STRING = "knl5tSg0decfZGiteoC9bEwI+XvmvGQdzw4TWlRze72OO/HyRBxqN3dvrY3drpiCwdCxhpzJ4wor0FmEGL0UNLr4bAkf8KqWsQJd9EffgaehsbQJtqNjD50sVudHunu3irFwxGaRfX1xWVe/t2a7ZA==";

    public final Object screencastLock = new Object();
    public final Object setUpLock = new Object();
    /**
     * Guards the torlevoInitialized check-and-set and every write of torlevoAccount.
     */
    public final Object accountLock = new Object();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so screencast init, logout and login tasks run one at a time in the order
     * they were submitted; clearTorlevoAccountSession depends on that ordering.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set when the state moves to STOPPED and read by initScreencast to enforce
     * SCREENCAST_RETRY_DELAY_MS.
     */
    public volatile long lastScreencastChangeTime;
    public volatile int screencastState = STATE_IDLE;
    public volatile boolean setUpDone;
    public volatile boolean torlevoInitialized;
    /**
     * Account the user client was last logged into; empty means none, so any non-empty account
     * passed to loginTorlevoIfNeeded goes on to a login.
     */
    public volatile String torlevoAccount = "";

    //保利威视 SDK 配置参数
    public String torlevoAppId = "YOUR_TORLEVO_APP_ID";
    public String torlevoAppSecret = "YOUR_TORLEVO_APP_SECRET";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext so secondary dex classes are loadable
        // before onCreate runs.
        MultiDex.install(this);
    }


    /**
     * 初始化点播SDK基础配置
     */
    public void initTorlevoCilent() {
        // The flag is set before the setup below, so a second caller returns at once even while
        // the first is still configuring, and a setup that throws is not run again.
        synchronized (accountLock) {
            if (torlevoInitialized) {
                return;
            }
            torlevoInitialized = true;
        }
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        // Multi-account download is switched on before settingsWithConfigString, as
        // enableMultiDownloadAccount's comment requires.
        enableMultiDownloadAccount();
        client.settingsWithConfigString(SETTINGS_CONFIG_STRING, torlevoAppId, torlevoAppSecret);

        // 设置应用上下文，用于本地缓存
        client.initSetting(getApplicationContext());

        PolyvLogFile.setContext(getApplicationContext());
        PolyvCommonLog.setDebug(true); //开启 SDK 日志
        PolyvCommonLog.init(getPackageName()); //设置 SDK 日志的包名，有利于日志的过滤
        //bugly崩溃信息
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.putUserData(getApplicationContext(), "dingtiku", "zuixin");

        initTorlevoDownloadDir();
        //设置同时下载个数
        PolyvDownloaderManager.setDownloadQueueCount(1);
    }

    /**
     * 销毁初始化的投屏插件。
     */
    public void destroyScreencast() {
        // Only STARTING or RUNNING go on to teardown, so repeated calls are no-ops; the recorded
        // time lets initScreencast hold off a quick restart.
        synchronized (screencastLock) {
            if (screencastState == STATE_IDLE || screencastState == STATE_STOPPED) {
                return;
            }
            screencastState = STATE_STOPPED;
            lastScreencastChangeTime = System.currentTimeMillis();
        }

        // destroy runs outside the lock so a slow SDK call does not block initScreencast; an
        // exception is logged and the state stays STOPPED.
        try {
            DLNASender.getInstance().destroy();
        } catch (Exception e) {
            Log.w(TAG, "destroyScreencast exception: " + e.getMessage());
        }
    }

    /**
     * Clears the recorded account immediately and queues a logout behind any work already on the
     * executor.
     */
    public void clearTorlevoAccountSession() {
        synchronized (accountLock) {
            // Cleared at once, so a following loginTorlevoIfNeeded for the same account is not
            // skipped. The logout is queued ahead of any login submitted afterwards.
            torlevoAccount = "";
        }
        backgroundExecutor.execute(() -> {
            try {
                TorlevoUserClient.getInstance().logout(getApplicationContext());
                synchronized (accountLock) {
                    // A login queued before this logout has recorded its account meanwhile.
                    torlevoAccount = "";
                }
            } catch (Exception e) {
                Log.w(TAG, "clearTorlevoAccountSession exception: " + e.getMessage());
            }
        });
    }

    /**
     * Consumes the sticky event: after it is removed, a second call returns null until
     * setTestInfoBean posts again.
     */
    public TestInfoBean getTestInfoBean() {
        TestInfoBean stickyEvent = EventBus.getDefault().getStickyEvent(TestInfoBean.class);
        if (stickyEvent != null)
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        return stickyEvent;

    }

    /**
     * A non-null bean replaces the sticky event of its class; null removes every sticky event on
     * the default bus, not just TestInfoBean.
     */
    public void setTestInfoBean(TestInfoBean testInfoBean) {
        if (testInfoBean != null) {
            EventBus.getDefault().postSticky(testInfoBean);
        } else {
            EventBus.getDefault().removeAllStickyEvents();

        }

    }

    /**
     * Static accessors used by the anonymous SDK callback in initScreencastManager.
     */
    public static Handler getMainHandler(MyApplication application) {
        return application.mainHandler;
    }

    public static Object getScreencastLock(MyApplication application) {
        return application.screencastLock;
    }

    public static int getScreencastState(MyApplication application) {
        return application.screencastState;
    }

    /**
     * Returns the value just assigned; callers hold screencastLock themselves.
     */
    public static int setScreencastState(MyApplication application, int state) {
        return application.screencastState = state;
    }

    /**
     * 短时间内连续初始化投屏会出错：刚销毁（STATE_STOPPED）时，需要等待一段时间再尝试。
     **/
    public void initScreencast() {
        synchronized (screencastLock) {
            if (screencastState == STATE_STARTING || screencastState == STATE_RUNNING) {
                return;
            }
            long elapsed = System.currentTimeMillis() - lastScreencastChangeTime;
            // Example: destroyed 100 ms ago gives elapsed 100 < 300, so a retry is posted on the
            // main thread 200 ms later, where the state is checked again.
            if (screencastState == STATE_STOPPED && elapsed < SCREENCAST_RETRY_DELAY_MS) {
                mainHandler.postDelayed(this::initScreencast, SCREENCAST_RETRY_DELAY_MS - elapsed);
                return;
            }
            // Marking STARTING under the lock makes concurrent calls return, while the SDK init
            // itself runs on the executor without holding the lock.
            screencastState = STATE_STARTING;
        }

        backgroundExecutor.execute(this::initScreencastManager);
    }

    /**
     * 需要同意用户隐私政策的SDK初始化
     */
    public void initSetUp() {
        // The flag is set before the work, so a later call returns even if MobSDK, RichText or
        // client setup throws.
        synchronized (setUpLock) {
            if (setUpDone) {
                return;
            }
            setUpDone = true;
        }
        MobSDK.submitPolicyGrantResult(true, null);
        RichText.initCacheDir(this);//图片缓存目录设置
        initTorlevoCilent();
    }

    public final void initTorlevoDownloadDir() {
        TorlevoUserClient.getInstance().initDownloadDir(this);
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so no login is queued for it.
     */
    public void loginTorlevoIfNeeded(String account) {
        if (TextUtils.isEmpty(account)) return;
        // Lazily configures the SDK client if initSetUp has not run; initTorlevoCilent repeats the
        // check under accountLock.
        if (!torlevoInitialized) {
            initTorlevoCilent();
        }
        // The comparison and the later write are separate locked steps, so two calls with the same
        // new account made before the first task finishes both queue a logout and login.
        synchronized (accountLock) {
            if (account.equals(torlevoAccount)) {
                return;
            }
        }
        backgroundExecutor.execute(() -> {
            try {
                // Any previous session is logged out first; the account is recorded only after
                // login returns, so on an exception torlevoAccount keeps its old value and a later
                // call tries again.
                TorlevoUserClient.getInstance().logout(getApplicationContext());
                PolyvSDKClient.getInstance().openMultiDownloadAccount(true);
                TorlevoUserClient.getInstance().login(account, getApplicationContext());
                synchronized (accountLock) {
                    torlevoAccount = account;
                }
            } catch (Exception e) {
                Log.w(TAG, "loginTorlevoIfNeeded exception: " + e.getMessage());
            }
        });
    }

    public final void initScreencastManager() {
        try {
            // Runs on the executor thread; the outcome arrives through onFail or onSuccess.
            PolyvScreencastManager.init(this, "YOUR_DLNA_APP_ID", "YOUR_DLNA_APP_SECRET", new WxDlnaSenderInitCallback() {
                @Override
                public void onFail(int i, String s) {
                    // Returning to IDLE lets a later initScreencast start over without waiting.
                    synchronized (MyApplication.getScreencastLock(MyApplication.this)) {
                        MyApplication.setScreencastState(MyApplication.this, STATE_IDLE);
                    }
                    Log.w(TAG, "initScreencast failed: " + i + ", " + s);
                }

                @Override
                public void onSuccess() {
                    // 在主线程更新投屏状态
                    MyApplication.getMainHandler(MyApplication.this).post(() -> {
                        synchronized (MyApplication.getScreencastLock(MyApplication.this)) {
                            if (MyApplication.getScreencastState(MyApplication.this) == STATE_STOPPED) {
                                return;
                            }
                            MyApplication.setScreencastState(MyApplication.this, STATE_RUNNING);
                        }
                        PolyvScreencastManager.getInstance(MyApplication.this);
                    });
                }
            });
        } catch (Exception e) {
            // An exception thrown by init itself resets the state to IDLE the same way onFail
            // does.
            synchronized (screencastLock) {
                screencastState = STATE_IDLE;
            }
            Log.w(TAG, "initScreencast exception: " + e.getMessage());
        }
    }

    public final void initAppUpdate() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)
                //使用get请求检查版本
                .isAutoMode(false)
                //非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(this))
                //设置公共请求参数
                .param("appKey", getPackageName())
                .param("version", UpdateUtils.getVersionCode(this))
                .param("type", 1)
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(e -> {
                    e.printStackTrace();
                    // Failures with code 2004 are only printed; every other failure is also shown
                    // to the user as a toast.
                    if (e.getCode() != 2004) {
                        ToastUtil.showToast(e.toString());
                    }
                })
                .supportSilentInstall(false)
                //不支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                //这个必须设置！实现网络请求功能。
                .init(this);
    }

    /**
     * 开启多账号下载
     */
    public final void enableMultiDownloadAccount() {
        PolyvSDKClient sdkClient = PolyvSDKClient.getInstance();
        // 开启多账号下载功能，需在setting初始化方法前调用
        sdkClient.openMultiDownloadAccount(true);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        //让utils库感染整个app
        Utils.init(this);
        //httputils库初始化
        HttpUtils.getInstance().init(this, true);
        AppManager.getAppManager();
        //加载页面设定默认规则
        LoadingLayout.getConfig()
                .setErrorText("出错啦~请稍后重试！")
                .setEmptyText("暂无数据")
                .setNoNetworkText("无网络连接，请检查您的网络···")
                .setErrorImage(R.mipmap.bg_500)
                .setEmptyImage(R.mipmap.bg_wuyouhuiqu)
                .setNoNetworkImage(R.mipmap.define_nonetwork)
                .setAllTipTextColor(R.color.gray)
                .setAllTipTextSize(14)
                .setReloadButtonText("点我重试哦")
                .setReloadButtonTextSize(14)
                .setReloadButtonTextColor(R.color.gray)
                .setReloadButtonWidthAndHeight(150, 40)
                .setAllPageBackgroundColor(R.color.white);
        //版本更新
        initAppUpdate();
        // AppStatusManager is initialized before the error handlers are installed.
        AppStatusManager.init(this);
        installRxErrorHandler();
        installUncaughtExceptionHandler();
        //一键登录
        OneKeyLoginManager.getInstance().setDebug(true);
    }

    /**
     * Screencast is torn down before the account session is cleared.
     */
    public void onUserSessionEnded() {
        destroyScreencast();
        clearTorlevoAccountSession();
    }

    public final void installRxErrorHandler() {
        // An error handler that is already set, or a locked-down RxJavaPlugins, is left as it is.
        if (RxJavaPlugins.getErrorHandler() != null || RxJavaPlugins.isLockdown()) return;
        RxJavaPlugins.setErrorHandler(error -> {
            // Undeliverable, IO and interrupted errors are dropped; NullPointer, IllegalArgument
            // and IllegalState errors are passed to the current thread's handler; any other type
            // is dropped silently.
            if (error instanceof UndeliverableException) {
                error.getCause();
                return;
            }
            if (error instanceof IOException || error instanceof InterruptedException) {
                return;
            }
            if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
                // With no handler set on the thread, Thread returns its ThreadGroup, which passes
                // the error on to the default handler installed in
                // installUncaughtExceptionHandler.
                Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), error);
                }
                return;
            }
            if (error instanceof IllegalStateException) {
                Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), error);
                }
            }
        });
    }

    public final void installUncaughtExceptionHandler() {
        // The previous default handler is captured so every throwable not swallowed below can be
        // passed on to it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // A RejectedExecutionException counts as coming from DLNASender when its message or
            // class name contains DLNASender, or any stack frame's class name contains DLNASender
            // or dlnasender; for example, a frame from com.pelnemex.dlnasender makes it logged and
            // ignored.
            if (throwable instanceof RejectedExecutionException) {
                String msg = throwable.getMessage();
                String className = throwable.getClass().getName();
                StackTraceElement[] stack = throwable.getStackTrace();
                boolean fromDlnaSender = false;
                if (msg != null && msg.contains("DLNASender")) fromDlnaSender = true;
                if (className.contains("DLNASender")) fromDlnaSender = true;
                if (stack != null && stack.length > 0) {
                    for (StackTraceElement element : stack) {
                        if (element.getClassName().contains("DLNASender") ||
                                element.getClassName().contains("dlnasender")) {
                            fromDlnaSender = true;
                            break;
                        }
                    }
                }
                if (fromDlnaSender) {
                    Log.w(TAG, "DLNASender thread pool rejected task, ignoring: " + throwable.getMessage());
                    return;
                }
            }
            // If there was no previous default handler, the throwable is not reported further.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        });
    }
}
