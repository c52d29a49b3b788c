/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the SDK's log switch and tag. */
package com.easefun.polyvsdk.log;

public class PolyvCommonLog {
    private static volatile boolean debug;
    private static volatile String tag = "PolyvSDK";

    public static void setDebug(boolean debug) {
        PolyvCommonLog.debug = debug;
    }

    public static void init(String tag) {
        PolyvCommonLog.tag = tag;
    }
}
