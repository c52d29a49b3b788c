/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the screencast device search panel. show() searches through the DLNA sender (DLNASender) and lists the renderers it knows, or says none was found; a tap closes it. */
package com.easefun.polyvsdk.cast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;

import java.util.List;

public class PolyvScreencastSearchLayout extends FrameLayout {
    private final TextView stateView;

    public PolyvScreencastSearchLayout(Context context) {
        this(context, null);
    }

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xCC000000);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> hide());
    }

    /** Shows the panel and searches; the screencast service must have been started (init). */
    public void show() {
        setVisibility(VISIBLE);
        DLNASender sender = DLNASender.getInstance();
        sender.startBrowser();
        List<DeviceInfo> devices = sender.getDeviceList();
        if (devices == null) {
            stateView.setText("投屏服务未就绪");
        } else if (devices.isEmpty()) {
            stateView.setText("未发现可投屏设备");
        } else {
            StringBuilder names = new StringBuilder();
            for (DeviceInfo device : devices) {
                names.append(names.length() > 0 ? "\n" : "").append(device.getName());
            }
            stateView.setText(names);
        }
    }

    public void hide() {
        setVisibility(GONE);
        DLNASender.getInstance().stopBrowser();
    }
}
