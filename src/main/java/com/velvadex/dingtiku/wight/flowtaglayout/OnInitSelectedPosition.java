package com.velvadex.dingtiku.wight.flowtaglayout;

/**
 * Implemented by tag adapters that tell which positions start selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
