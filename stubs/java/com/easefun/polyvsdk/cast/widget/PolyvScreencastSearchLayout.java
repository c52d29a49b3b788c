/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the screencast device search panel. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.cast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvScreencastSearchLayout extends FrameLayout {
    public PolyvScreencastSearchLayout(Context context) {
        super(context);
    }

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
