/*
 * Turns each layout child into one segment of a switch drawn inside a white rounded border.
 * onFinishInflate gives every child a click handler bound to its index and applies the first
 * selection. select is the one place that recolours the children: it fills the chosen one and
 * leaves the rest outlined. Taps call the listener only when the index changes; selections that
 * come from a ViewPager do not call it.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Segmented switch. Each TextView child given in the layout is one segment (its android:text is
 * the label); a tap selects it and calls the listener. Segment 0 starts selected.
 */
public class SegmentControlView extends LinearLayout {

    private static final int COLOR_SELECT = Color.parseColor("#424BFF");
    private int currentIndex;
    private OnSegmentChangedListener onSegmentChangedListener;

    public SegmentControlView(Context context) {
        this(context, null);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // The stroke width and the corner radius are raw pixels, not dp.
        border.setStroke(2, COLOR_SELECT);
        border.setCornerRadius(8);
        setBackground(border);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            View child = getChildAt(i);
            // Any child type becomes a segment, but only TextViews are centred and later
            // recoloured.
            if (child instanceof TextView) {
                ((TextView) child).setGravity(Gravity.CENTER);
            }
            child.setOnClickListener(v -> {
                if (index != currentIndex) {
                    select(index);
                    if (onSegmentChangedListener != null) {
                        onSegmentChangedListener.onSegmentChanged(index);
                    }
                }
            });
        }
        // Applies the stored index, 0 at first, so the colours are right before any tap.
        select(currentIndex);
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener onSegmentChangedListener) {
        this.onSegmentChangedListener = onSegmentChangedListener;
    }

    /**
     * Keeps the selected segment in step with the pages when the user swipes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Page changes update the segment without calling the listener. Segment taps do not move
        // the pager here, so the listener has to do that.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == index;
            child.setSelected(selected);
            // The selected child gets the filled accent background and white text; the others get
            // a transparent background with accent-coloured text.
            child.setBackgroundColor(selected ? COLOR_SELECT : Color.TRANSPARENT);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? Color.WHITE : COLOR_SELECT);
            }
        }
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int position);
    }
}
