/*
 * Shows a scrollable row of tabs inside one horizontal LinearLayout; each tab is a FrameLayout
 * with its TextView at child 0 and its underline View at child 1. buildTabs rebuilds every tab
 * from titles using the styling fields as they stand, so setters called later only apply on the
 * next build. Selection always ends in select, which recolours texts, shows one underline and
 * centres the tab. With a ViewPager, taps change the page, and onPageSelected feeds back into
 * onTabClick, which also calls the listener.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip: one text per tab and a short line under the selected one. Tabs come from
 * the ViewPager's page titles (setupWithViewPager) or from setTabData. Set the look before either.
 */
public class ModifyTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabContainer;
    private final List<FrameLayout> tabs = new ArrayList<>();
    /**
     * Used as the height of every tab's LayoutParams; the default fills the strip.
     */
    private int viewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int bottomLineWidth;
    private int bottomLineHeight;
    private int bottomLineBgResId;
    private int mTextColorSelect = Color.parseColor("#333333");
    private int mTextColorUnSelect = Color.parseColor("#999999");
    private float textSize = 14;
    private int innerLeftMargin;
    private int innerRightMargin;
    private boolean needEqual;
    /**
     * Divided by the tab count when needEqual is on: 900 px over 3 tabs gives 300 px each, and any
     * remainder is dropped.
     */
    private int equalWidth;
    private int currentItem;
    private ViewPager viewPager;
    private OnTabLayoutItemSelectListener onTabLayoutItemSelectListener;

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to at least the scroll view's width when the tabs together are
        // narrower.
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }

    public void setBottomLineHeightBgResId(int bottomLineBgResId) {
        this.bottomLineBgResId = bottomLineBgResId;
    }

    public void setmTextColorSelect(int mTextColorSelect) {
        this.mTextColorSelect = mTextColorSelect;
    }

    public void setmTextColorUnSelect(int mTextColorUnSelect) {
        this.mTextColorUnSelect = mTextColorUnSelect;
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setInnerLeftMargin(int innerLeftMargin) {
        this.innerLeftMargin = innerLeftMargin;
    }

    public void setInnerRightMargin(int innerRightMargin) {
        this.innerRightMargin = innerRightMargin;
    }

    /**
     * With needEqual the tabs share the given width equally instead of wrapping their texts.
     */
    public void setNeedEqual(boolean needEqual, int width) {
        this.needEqual = needEqual;
        this.equalWidth = width;
    }

    public void setOnTabLayoutItemSelectListener(OnTabLayoutItemSelectListener onTabLayoutItemSelectListener) {
        this.onTabLayoutItemSelectListener = onTabLayoutItemSelectListener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        List<CharSequence> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                titles.add(adapter.getPageTitle(i));
            }
        }
        // Removing before adding keeps a second setup with the same pager from registering this
        // listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Titles are read only here, so pages added to the adapter later appear only after another
        // setupWithViewPager call.
        buildTabs(titles, viewPager.getCurrentItem());
    }

    /**
     * Builds the tabs without a ViewPager and selects one without calling the listener.
     */
    public void setTabData(List<CharSequence> titles, int selected) {
        buildTabs(titles, selected);
    }

    public void setCurrentItem(int position) {
        // With a pager the change goes through the page and comes back via onPageSelected; without
        // one, onTabClick selects and calls the listener directly.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else {
            onTabClick(position);
        }
    }

    private void buildTabs(List<CharSequence> titles, int selected) {
        tabContainer.removeAllViews();
        tabs.clear();
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView text = new TextView(getContext());
            text.setText(titles.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            tab.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            View line = new View(getContext());
            if (bottomLineBgResId != 0) {
                line.setBackgroundResource(bottomLineBgResId);
            }
            tab.addView(line, new FrameLayout.LayoutParams(bottomLineWidth, bottomLineHeight,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            tab.setPadding(innerLeftMargin, 0, innerRightMargin, 0);
            LinearLayout.LayoutParams lp = needEqual && count > 0
                    ? new LinearLayout.LayoutParams(equalWidth / count, viewHeight)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                } else {
                    onTabClick(index);
                }
            });
            tabContainer.addView(tab, lp);
            tabs.add(tab);
        }
        // The initial index is clamped to 0..count-1, so 7 with 3 tabs becomes 2; selecting here
        // does not call the listener.
        select(count == 0 ? 0 : Math.max(0, Math.min(selected, count - 1)));
    }

    private void onTabClick(int position) {
        // Out-of-range positions are ignored, so an empty strip, or a pager with more pages than
        // tabs, changes nothing.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        select(position);
        if (onTabLayoutItemSelectListener != null) {
            onTabLayoutItemSelectListener.onTabLayoutItemSelect(position);
        }
    }

    private void select(int position) {
        currentItem = position;
        for (int i = 0; i < tabs.size(); i++) {
            FrameLayout tab = tabs.get(i);
            ((TextView) tab.getChildAt(0)).setTextColor(i == position ? mTextColorSelect : mTextColorUnSelect);
            tab.getChildAt(1).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
        if (position < tabs.size()) {
            final View tab = tabs.get(position);
            // Posted so the tab's left edge and width are read after layout. The scroll puts the
            // tab's centre at the strip's centre: left 500, width 100 and strip width 400 give 500
            // - 150 = 350.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Skips the page that is already marked selected, so the listener fires only when the
        // selection really changes.
        if (position != currentItem) {
            onTabClick(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnTabLayoutItemSelectListener {
        void onTabLayoutItemSelect(int position);
    }
}
