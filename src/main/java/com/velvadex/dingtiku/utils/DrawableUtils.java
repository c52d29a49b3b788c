/*
 * Builds solid-colour rounded rectangles in code, as backgrounds without XML drawables.
 */
package com.velvadex.dingtiku.utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * A solid rounded rectangle; radius in px.
     */
    public static GradientDrawable getGradientDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // The one radius applies to all four corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
