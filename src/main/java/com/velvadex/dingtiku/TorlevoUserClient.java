/*
 * Holds the logged-in account name in a lazily created singleton. On login, logout or a direct
 * call it recomputes that account's download directory, creates it if missing and hands it to
 * PolyvSDKClient. All four methods are synchronized, so a directory is never built from an account
 * changed halfway.
 */
package com.velvadex.dingtiku;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;

/**
 * The video SDK's per-account side: each account downloads into its own directory,
 * <external files dir (or files dir)>/torlevo_download/<account>, and "default" when nobody is
 * logged in.
 */
public class TorlevoUserClient {

    private static TorlevoUserClient instance;

    private String account = "";

    private TorlevoUserClient() {
    }

    public static synchronized TorlevoUserClient getInstance() {
        if (instance == null) {
            instance = new TorlevoUserClient();
        }
        return instance;
    }

    public synchronized void login(String account, Context context) {
        // null is stored as empty, which initDownloadDir maps to the default folder.
        this.account = account == null ? "" : account;
        initDownloadDir(context);
    }

    public synchronized void logout(Context context) {
        account = "";
        initDownloadDir(context);
    }

    public synchronized void initDownloadDir(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; internal storage
        // is used then.
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(new File(root, "torlevo_download"), TextUtils.isEmpty(account) ? "default" : account);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        PolyvSDKClient.getInstance().setDownloadDir(dir);
    }
}
