/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the player's control bar: shows the title; a tap plays or pauses the video view it controls; its 投屏 button opens the screencast search panel it is given. */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class PolyvPlayerMediaController extends FrameLayout {
    private final TextView titleView;
    private final TextView screencastView;
    private PolyvVideoView videoView;
    private PolyvScreencastSearchLayout screencastSearchLayout;

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        screencastView = new TextView(context);
        screencastView.setTextColor(Color.WHITE);
        screencastView.setText("投屏");
        screencastView.setVisibility(GONE);
        screencastView.setOnClickListener(v -> screencastSearchLayout.show());
        addView(screencastView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (videoView == null) {
                return;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The panel the 投屏 button opens; the button shows once a panel is set. */
    public void setScreencastSearchLayout(PolyvScreencastSearchLayout layout) {
        this.screencastSearchLayout = layout;
        screencastView.setVisibility(layout == null ? GONE : VISIBLE);
    }
}
