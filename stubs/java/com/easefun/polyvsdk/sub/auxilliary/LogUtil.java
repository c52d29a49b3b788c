/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): a debug log line to logcat. */
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("LogUtil", msg);
    }
}
