package com.velvadex.dingtiku.utils;

import android.app.Application;

/**
 * Whether this process went through the launcher. A new process starts as STATUS_FORCE_KILLED;
 * the splash screen sets STATUS_NORMAL. Screens that find the former restart from the splash
 * (BaseActivity.isProtectingApp).
 */
public class AppStatusManager {

    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;

    private static AppStatusManager instance;

    private int appStatus = STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    /**
     * Called once per process from the Application: the status starts again as killed.
     */
    public static synchronized void init(Application application) {
        instance = new AppStatusManager();
    }

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
