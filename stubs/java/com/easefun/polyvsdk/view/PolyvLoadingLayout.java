/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the player's loading indicator. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvLoadingLayout extends FrameLayout {
    public PolyvLoadingLayout(Context context) {
        super(context);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
