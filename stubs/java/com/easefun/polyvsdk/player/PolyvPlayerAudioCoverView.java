/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the audio-mode cover. A plain FrameLayout here: nothing in the app drives it. */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerAudioCoverView extends FrameLayout {
    public PolyvPlayerAudioCoverView(Context context) {
        super(context);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
