/*
 * Converts a colour resource id to its colour value, and dp to whole pixels rounded to nearest: 15
 * dp at density 1.5 gives 23.
 */
package com.velvadex.mymodule.view.loadinglayout;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class Utils {

    /**
     * The colour value of a colour resource.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
