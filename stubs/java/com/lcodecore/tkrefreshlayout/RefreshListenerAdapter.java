/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecorex:tkrefreshlayout,
 * not served): the listener the app subclasses; TwinklingRefreshLayout calls onRefresh on a
 * pull-down or startRefresh(), onLoadMore at the end of the list or on a pull-up.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
