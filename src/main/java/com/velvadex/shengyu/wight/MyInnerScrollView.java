/*
 * A ScrollView meant to sit inside another scrolling view. Once its content is scrolled to the
 * bottom and the finger keeps moving up, it declines the touch instead of scrolling.
 */
package com.velvadex.shengyu.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyInnerScrollView extends ScrollView {
    /**
     * This is set only on down, so dy measures travel since the finger landed.
     */
    private int mLastY = 0;

    public MyInnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int)ev.getY();
        View firstChild = getChildAt(0);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = mLastY - y;
                // Scrolled to the bottom and still moving up: leave the event to the outer view
                if (dy>0&&firstChild!=null&&firstChild.getMeasuredHeight() <= getScrollY() + getHeight()) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
