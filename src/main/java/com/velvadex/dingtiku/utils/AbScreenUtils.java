/*
 * Converts dp to px with the screen density, rounding to nearest: 10dp at density 2.75 gives 27.5
 * + 0.5, which is 28.
 */
package com.velvadex.dingtiku.utils;

import android.content.Context;

public class AbScreenUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
