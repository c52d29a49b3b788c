package com.velvadex.dingtiku.wight.flowtaglayout;

import android.view.View;

/**
 * Called when a tag of a FlowTagLayout is tapped.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
