package com.velvadex.mymodule.utils;

import android.util.DisplayMetrics;

import com.velvadex.mymodule.base.BaseApplication;

/**
 * Sizes from the application's display metrics, so no Context is needed.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        DisplayMetrics metrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int getWindowWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
