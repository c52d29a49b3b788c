package com.velvadex.dingtiku.wight.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Watches the device angle. While not locked, holding the device upright again releases an
 * orientation the activity forced earlier (e.g. after leaving fullscreen video); while locked it
 * leaves the activity alone.
 */
public class OrientationDetector extends OrientationEventListener {

    private final Context context;
    private boolean locked;

    public OrientationDetector(Context context) {
        super(context);
        this.context = context;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (locked || orientation == ORIENTATION_UNKNOWN || !(context instanceof Activity)) {
            return;
        }
        boolean upright = orientation < 30 || orientation > 330;
        Activity activity = (Activity) context;
        if (upright && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
