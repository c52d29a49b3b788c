/*
 * A Scroller that multiplies the duration of every five-argument startScroll by durationFactor,
 * e.g. factor 2.0 turns 250 ms into 500 ms, with the product truncated to int. A changed factor
 * applies from the next startScroll on.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {

    public CustomDurationScroller(Context context) {
        super(context);
    }

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public double durationFactor = 1.0;

    public void setScrollDurationFactor(double scrollDurationFactor) {
        durationFactor = scrollDurationFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
