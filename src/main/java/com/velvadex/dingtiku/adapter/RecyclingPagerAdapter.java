/*
 * Adds view reuse to a ViewPager adapter through a RecycleBin. destroyItem detaches a page and
 * parks its view under its position and type. instantiateItem takes a parked view back, preferring
 * one from the same position, and passes it to getView as convertView. Pages typed
 * IGNORE_ITEM_VIEW_TYPE bypass the bin.
 */
package com.velvadex.dingtiku.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    public static final int IGNORE_ITEM_VIEW_TYPE = -1;

    public final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    public RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // getViewTypeCount runs during construction, before a subclass's own fields are set, so an
        // override must not depend on them.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        int viewType = getItemViewType(position);
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            view = recycleBin.getScrapView(position, viewType);
        }

        view = getView(position, view, container);

        container.addView(view);

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        recycleBin.moveActiveViewsToScrap();
        super.notifyDataSetChanged();
    }

    /**
     *
     * @param convertView
     *            View to recycle, will be null if no views to recycle.
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */
    public abstract View getView(int pager, View convertView, ViewGroup container);

    /**
     *
     * @param position
     *            The position that we want to know the view type for
     * @return the view type
     * @see android.widget.Adapter#getItemViewType(int)
     */
    public int getItemViewType(int position) {
        // Types other than IGNORE_ITEM_VIEW_TYPE must lie between 0 and getViewTypeCount() - 1,
        // because RecycleBin indexes its piles by type when there is more than one.
        return 0;
    }

    /**
     * @see android.widget.Adapter#getViewTypeCount()
     */
    public int getViewTypeCount() {
        return 1;
    }
}
