/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the PPT error panel. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPPTErrorLayout extends FrameLayout {
    public PolyvPPTErrorLayout(Context context) {
        super(context);
    }

    public PolyvPPTErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
