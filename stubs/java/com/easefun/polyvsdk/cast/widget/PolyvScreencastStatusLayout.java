/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the screencast status panel. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.cast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvScreencastStatusLayout extends FrameLayout {
    public PolyvScreencastStatusLayout(Context context) {
        super(context);
    }

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
