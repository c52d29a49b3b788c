/*
 * Stand-in for TwinklingRefreshLayout's utils.DensityUtil (com.lcodecorex:tkrefreshlayout, not
 * served): dp to pixels from the display metrics.
 */
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }
}
