/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the marquee (scrolling watermark). A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvMarqueeView extends FrameLayout {
    public PolyvMarqueeView(Context context) {
        super(context);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
