/*
 * Stand-in for NiceVideoPlayer's LogUtil (com.github.xiaoyanger0825:NiceVieoPlayer, not served).
 */
package com.xiao.nicevideoplayer;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NiceVideoPlayer";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
