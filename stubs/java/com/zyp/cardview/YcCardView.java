/*
 * Stand-in for YcCardView (com.zyp.cardview:cardview, not served): the app uses it only as a
 * container in a layout, so it is a plain FrameLayout (no card shadow is drawn).
 */
package com.zyp.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YcCardView extends FrameLayout {

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
