package com.velvadex.dingtiku.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps detached views per view type, keyed by the position they were last shown at, so a position
 * can get its own view back.
 */
@SuppressLint("NewApi")
public class RecycleBin {

    // Views that are currently active; moved to scrapViews by moveActiveViewsToScrap().
    public View[] activeViews = new View[0];

    // Unsorted views that can be used by the adapter as a convert View.
    public SparseArray<View>[] scrapViews;
    public SparseArray<View> currentScrapViews;
    public int[] activeViewTypes = new int[0];

    public int viewTypeCount;

    /**
     * Prefers the view scrapped at this exact position. Otherwise it takes the one with the
     * largest key, because SparseArray keeps keys in ascending order. It returns null on an empty
     * pile. The returned view is removed so it is never handed out twice.
     */
    public static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i=0; i<size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    /**
     * Adds a view to the recycler. This view will be reused by the adapter
     * if the adapter's item type matches the one the view was given for.
     *
     * @param view The view to add
     */
    @SuppressLint("NewApi")
    public void addScrapView(View view, int position, int viewType) {
        // Requires setViewTypeCount to have run first. With one type, currentScrapViews is
        // scrapViews[0], so both branches fill the same pile. viewType must be in [0,
        // viewTypeCount).
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, view);
        } else {
            scrapViews[viewType].put(position, view);
        }

        view.setAccessibilityDelegate(null);
    }

    /**
     * @return A view from the ScrapViews collection. These are unordered.
     */
    public View getScrapView(int position, int type) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (type >= 0 && type < scrapViews.length) {
            return retrieveFromScrap(scrapViews[type], position);
        }
        return null;
    }


    /**
     * Makes sure that the size of scrapViews does not exceed the size of activeViews.
     */
    public final void trimScrapViews() {
        final View[] activeViews = this.activeViews;
        final int activeViewCount = activeViews.length;

        final int typeCount = viewTypeCount;

        SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i=0; i<typeCount; ++i) {
            SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();

            final int extras = size - activeViewCount;
            // Turns the size into the last index. When extras is 0 or less, the loop does not run.
            size--;
            for (int j=0; j<extras; ++j) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    /**
     * Moves all active views into the scrap views list.
     */
    public void moveActiveViewsToScrap() {
        // Walks from the last slot down, clearing each slot to null and -1. A view whose type is
        // negative is dropped, not scrapped. The key is the active slot index.
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final int count = activeViews.length;
        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = currentScrapViews;

        for (int i=count-1; i>=0; --i) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    // Do not move views that should be ignored
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }

                scrapViews.put(i, victim);
                victim.setAccessibilityDelegate(null);
            }
        }

        trimScrapViews();
    }

    /**
     * Replaces every pile, so any views already scrapped are discarded.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }

        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * Returns whether the specified view type should be recycled or ignored.
     * By default, all view types are recycled.
     * 
     * @param viewType The type to test for recycling
     * @return True if views of specified type should be recycled, false otherwise. 
     */
    @SuppressWarnings("MethodMayBeStatic")
    public boolean shouldRecycleViewType(int viewType) {
        //ignore views that are not specified to be recycled
        return viewType >= 0;
    }
}
