package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar whose BottomBarItem children are the tabs, in layout order. Call initSetUp once
 * the layout is inflated.
 */
public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Wires the items' clicks and marks the current item.
     */
    public void initSetUp() {
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int index = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(v -> {
                    if (index != currentItem) {
                        noViewPageSetCurrentItem(index);
                    }
                });
            }
        }
        updateItems();
    }

    /**
     * Selects the item without calling the listener.
     */
    public void setNoListerSetCurrentItem(int position) {
        currentItem = position;
        updateItems();
    }

    /**
     * Selects the item and calls the listener.
     */
    public void noViewPageSetCurrentItem(int position) {
        setNoListerSetCurrentItem(position);
        if (onItemSelectedListener != null && position < items.size()) {
            onItemSelectedListener.onItemSelected(items.get(position), position);
        }
    }

    private void updateItems() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == currentItem);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int position);
    }
}
