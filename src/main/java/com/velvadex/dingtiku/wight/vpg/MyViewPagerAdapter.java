/*
 * Serves a fixed list of views as pages. instantiateItem adds the view for a position to the
 * container and returns that view as the page key. isViewFromObject compares keys by identity, and
 * destroyItem removes the view again. A view must have no other parent when its page is added.
 */
package com.velvadex.dingtiku.wight.vpg;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of ready-made page views.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    public List<View> views;

    public MyViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
