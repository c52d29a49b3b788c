/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the audition (trial) panel. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerAuditionView extends FrameLayout {
    public PolyvPlayerAuditionView(Context context) {
        super(context);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
