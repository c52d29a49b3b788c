/*
 * Click listener that ignores repeat clicks on the same view id within MIN_CLICK_DELAY_TIME and
 * forwards the other clicks to onNoDoubleClick.
 */
package com.velvadex.mymodule.base.baseadapter;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000; // 两次点击时间间隔，单位毫秒
    public long lastClickTime = 0;
    public int lastClickId = -1;

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        int viewId = view.getId();
        // A click on a different id always passes and restarts the timer.
        if (lastClickId != viewId) {
            lastClickId = viewId;
            lastClickTime = currentTime;
            onNoDoubleClick(view);
            return;
        }

        // The comparison is strictly greater. After a pass at 5000 ms, a click at 5800 is dropped
        // without moving lastClickTime, and one at 6100 passes.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
