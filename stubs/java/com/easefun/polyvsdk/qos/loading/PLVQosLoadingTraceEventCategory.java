/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the categories of the loading-trace events (PLVQosLoadingTraceEventType). */
package com.easefun.polyvsdk.qos.loading;

public enum PLVQosLoadingTraceEventCategory {
    TIME, TIME_BUSINESS, TIME_PLAYER
}
