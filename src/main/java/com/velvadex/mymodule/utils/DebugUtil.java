/*
 * Writes debug-level messages to Logcat under the tag DebugUtil.
 */
package com.velvadex.mymodule.utils;

import android.util.Log;

public class DebugUtil {

    private static final String TAG = "DebugUtil";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
