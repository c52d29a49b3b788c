/*
 * Builds download URLs by adding a did query parameter for each video and bitrate, then a child
 * app id. The did is kept in the "download_param" shared preferences, created from
 * PolyvSDKUtil.getPid() on first use and reused until clearDidParam removes it, so both methods
 * must build the same key.
 */
package com.easefun.polyvsdk.download.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;

public class TorlevoDownloaderParamUtils {

    private static String appendChildAppId(String url) {
        return PolyvSDKUtil.checkOrAppendChildAppId(url);
    }

    public static String appendDownloadParam(String vid, int br, String url) {
        url = appendDidParam(vid, br, url);
        url = appendChildAppId(url);
        return url;
    }

    public static void clearDidParam(String vid, int br) {
        if (!TextUtils.isEmpty(vid)) {
            // The key drops the last character of vid, e.g. vid "abc_1" with br 2 gives
            // "did_abc_2".
            String newVid = vid.substring(0, vid.length() - 1);
            String key = "did_" + newVid + br;
            if (getCurrentApplication() != null) {
                getCurrentApplication().getSharedPreferences("download_param", Context.MODE_PRIVATE).edit().remove(key).apply();
            }
        }
    }

    private static String appendDidParam(String vid, int br, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String newVid = vid.substring(0, vid.length() - 1);
        String key = "did_" + newVid + br;
        // A URL that already carries did= is returned untouched, with no preference read or write.
        if (getCurrentApplication() == null || url.contains("did=")) {
            return url;
        }

        SharedPreferences preferences = getCurrentApplication().getSharedPreferences("download_param", Context.MODE_PRIVATE);
        String did = preferences.getString(key, "");
        // An empty stored value counts as absent, so a new pid is generated and saved.
        if (TextUtils.isEmpty(did)) {
            did = PolyvSDKUtil.getPid();
            preferences.edit().putString(key, did).apply();
        }

        url += url.contains("?") ? "&" : "?";
        url += "did=" + did;
        return url;
    }

    // Obtains the running Application through reflection on ActivityThread.
    private static Application getCurrentApplication() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object at = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Object app = activityThreadClass.getMethod("getApplication").invoke(at);
            return (Application) app;
        } catch (Exception e) {
            // Any reflection failure gives null, which callers treat as "skip preferences".
            return null;
        }
    }
}
