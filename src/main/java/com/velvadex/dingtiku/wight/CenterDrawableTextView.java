/*
 * A TextView that draws its text and first compound drawable centred as one unit, letting
 * CenterDrawableHelper shift the canvas on every draw.
 */
package com.velvadex.dingtiku.wight;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CenterDrawableTextView extends TextView {
    public CenterDrawableTextView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    @TargetApi(21)
    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Must come before super.onDraw so that the translation applies to the text and drawable
        // the TextView then paints.
        CenterDrawableHelper.drawCompoundCentered(this, canvas);
        super.onDraw(canvas);
    }
}
