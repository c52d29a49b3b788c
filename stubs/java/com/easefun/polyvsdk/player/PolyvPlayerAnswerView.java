/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the in-video question panel. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerAnswerView extends FrameLayout {
    public PolyvPlayerAnswerView(Context context) {
        super(context);
    }

    public PolyvPlayerAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
