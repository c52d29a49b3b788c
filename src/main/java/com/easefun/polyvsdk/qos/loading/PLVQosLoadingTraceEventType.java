/*
 * Lists the loading trace events, each tied to a category and a maximum count that are fixed when
 * the constant is built and read through the two accessors. Every constant here declares a maximum
 * count of 1.
 */
package com.easefun.polyvsdk.qos.loading;

import org.jetbrains.annotations.NotNull;

public enum PLVQosLoadingTraceEventType {
    PLAYER_TIME(PLVQosLoadingTraceEventCategory.TIME, 1),
    REQUEST_VIDEO_JSON(PLVQosLoadingTraceEventCategory.TIME_BUSINESS, 1),
    REQUEST_QUESTION(PLVQosLoadingTraceEventCategory.TIME_BUSINESS, 1),
    REQUEST_TOKEN(PLVQosLoadingTraceEventCategory.TIME_BUSINESS, 1),
    PLAYER_FROM_START_TO_RENDER(PLVQosLoadingTraceEventCategory.TIME_PLAYER, 1);

    @NotNull
    private final PLVQosLoadingTraceEventCategory category;
    private final int maxCountTimes;

    PLVQosLoadingTraceEventType(@NotNull PLVQosLoadingTraceEventCategory category,
                                int maxCountTimes) {
        this.category = category;
        this.maxCountTimes = maxCountTimes;
    }

    @NotNull
    public final PLVQosLoadingTraceEventCategory getCategory$torlevoAndroidSDKCore2_0_release() {
        return category;
    }

    public final int getMaxCountTimes$torlevoAndroidSDKCore2_0_release() {
        return maxCountTimes;
    }

}
