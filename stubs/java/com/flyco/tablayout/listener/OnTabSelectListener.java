/*
 * Stand-in for FlycoTabLayout's listener.OnTabSelectListener (com.flyco.tablayout:FlycoTabLayout_Lib,
 * not served): told when a tab is tapped.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
