package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar: an icon above a label, the label coloured by the selected state,
 * and a red dot at the top right while a notice is shown. Icon and label are the ImageView and
 * TextView children given in the layout; without children they are made from the item's own
 * android:src and android:text.
 */
public class BottomBarItem extends LinearLayout {

    private static final int COLOR_SELECT = Color.parseColor("#424BFF");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text;
    private Drawable icon;
    private TextView textView;
    private boolean showNotify;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        dotPaint.setColor(Color.RED);
        // The attribute ids must be in ascending order: src comes before text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        icon = a.getDrawable(0);
        text = a.getText(1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && textView == null) {
                textView = (TextView) child;
            }
        }
        if (getChildCount() == 0) {
            if (icon != null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(icon);
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                addView(imageView, new LayoutParams(size, size));
            }
            textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (textView != null) {
            textView.setTextColor(selected ? COLOR_SELECT : COLOR_NORMAL);
        }
    }

    public void showNotify() {
        showNotify = true;
        invalidate();
    }

    public void hideNotify() {
        showNotify = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showNotify) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            canvas.drawCircle(getWidth() / 2f + radius * 4, radius * 2, radius, dotPaint);
        }
    }
}
