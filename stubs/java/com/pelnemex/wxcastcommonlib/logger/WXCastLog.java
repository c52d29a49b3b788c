/* Stand-in for the DLNA sender SDK's common library (com.pelnemex.wxcastcommonlib, vendor AAR not in the tree): logging to logcat. */
package com.pelnemex.wxcastcommonlib.logger;

import android.util.Log;

public final class WXCastLog {
    private WXCastLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
