/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the SDK's settings, including the download dir that TorlevoUserClient sets per account. */
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private boolean multiDownloadAccount;
    private String configString;
    private String appId;
    private String appSecret;
    private Context context;
    private volatile File downloadDir;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void openMultiDownloadAccount(boolean open) {
        this.multiDownloadAccount = open;
    }

    public void settingsWithConfigString(String config, String appId, String appSecret) {
        this.configString = config;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }
}
