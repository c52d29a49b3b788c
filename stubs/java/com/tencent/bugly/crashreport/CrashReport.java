/*
 * Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport). The served AAR loads
 * native code and uploads to Bugly's servers, neither of which can run here; crash reporting is a
 * service, so this one records the app id and the user data and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static String appId;
    private static final Map<String, String> USER_DATA = new HashMap<>();

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        USER_DATA.put(key, value);
    }

}
