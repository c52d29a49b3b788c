/*
 * A LinearLayoutManager that blocks vertical scrolling unless setScrollEnabled(true) has been
 * called. canScrollVertically ANDs the flag with the base result, so a horizontal orientation
 * still reports false.
 */
package com.velvadex.dingtiku.view.exercise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLineLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to false, so a manager left as constructed does not scroll vertically.
     */
    public boolean scrollEnabled = false;

    public MyLineLayoutManager(Context context) {
        super(context);
    }

    public MyLineLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLineLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
