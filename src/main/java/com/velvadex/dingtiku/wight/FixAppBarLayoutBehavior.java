/*
 * An AppBarLayout behaviour that ends a fling-driven (non-touch) nested scroll once the app bar
 * reaches an edge, so the fling stops driving it. Both nested-scroll callbacks run the normal
 * handling first, then check the offset: dy above zero stops at full collapse, dy below zero at
 * full expansion. Touch scrolling is left as is.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 在惯性滚动到达边缘时停止嵌套滚动
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {


    public FixAppBarLayoutBehavior() {
    }

    /**
     * CoordinatorLayout needs this constructor to create the behaviour from a layout_behavior
     * attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void stopScrollAtEdge(int dy, AppBarLayout appBarLayout, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int nowOffset = getTopAndBottomOffset();
            // Offset 0 is fully expanded and -totalScrollRange fully collapsed; e.g. with range
            // 300, offset -300 and dy 40 the scroll stops.
            if ((dy < 0 && nowOffset == 0) || (dy > 0 && nowOffset == -appBarLayout.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Checked after super so the offset already includes this step's movement.
        stopScrollAtEdge(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Uses the unconsumed dy, the part of the fling left over after the scrolling content.
        stopScrollAtEdge(dyUnconsumed, child, target, type);
    }
}
