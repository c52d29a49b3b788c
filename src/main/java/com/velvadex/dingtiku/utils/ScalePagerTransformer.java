/*
 * Scales ViewPager pages by how far each sits from the centred slot, from full size at the centre
 * down to MIN_SCALE one page-width away or further.
 */
package com.velvadex.dingtiku.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的载入动画 从大变小
 */
public class ScalePagerTransformer implements ViewPager.PageTransformer {
    //定义Viewpager动画的变化比例
    public static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        // The page's parent is cast to ViewPager, so this transformer only works on pages attached
        // directly to one.
        ViewPager viewPager = (ViewPager) view.getParent();
        int scrollwidth = viewPager.getScrollX(); //滑动的距离
        int paddingleft = viewPager.getPaddingLeft();
        int paddringright = viewPager.getPaddingRight();
        int width = viewPager.getMeasuredWidth() - paddingleft - paddringright;  //去除左右预加载item的宽度
        float centerwidth = (viewPager.getMeasuredWidth() - view.getWidth()) / 2.0f; //单个item left对应的x坐标
        int childleft = view.getLeft(); //view左边的x坐标
        // Offset in page widths from centre. Example: measured width 1080, padding 60 each side,
        // page 960 wide, so width is 960 and centerwidth is 60. A page at left 60 with scroll 0
        // gives offset 0 and scale 1.0. One at left 540 gives 0.5 and scale 0.95, and one at 1020
        // gives 1.0 and scale 0.9.
        float offset = (childleft - scrollwidth - centerwidth) / width;

        // Pages more than one width away, on either side, are held at MIN_SCALE rather than
        // shrinking further.
        if (offset < -1.0f) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (offset <= 1.0f) {
            //在这个区间按偏移量线性缩放
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(offset));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
