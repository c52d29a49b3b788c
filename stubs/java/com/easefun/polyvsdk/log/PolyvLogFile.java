/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the context the SDK's log file would be written under. */
package com.easefun.polyvsdk.log;

import android.content.Context;

public class PolyvLogFile {
    private static volatile Context context;

    public static void setContext(Context context) {
        PolyvLogFile.context = context;
    }
}
