/*
 * Combines an auto-scrolling pager with a row of dot indicators in a radio group, all inflated
 * from one layout. setCircleCount builds one non-clickable dot per page and checks the first.
 * setAdapter attaches the pages and starts auto-scrolling. Because this view listens to the
 * pager's page changes, each newly selected page checks the dot at its position modulo the count
 * stored by setCircleCount. Touch dispatch decides, on each move, whether the parent may take the
 * gesture.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.velvadex.dingtiku.R;

public class MyAdvertView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private AutoScrollViewPager vp_auto;
    private RadioGroup rg_radio;
    /**
     * Static, so every instance shares it; it is handed to the pager as its interval on each
     * setAdapter call.
     */
    private static int TIME = 2000;
    /**
     * Coordinates of the previous touch event, not only of the down event, because each move
     * overwrites them.
     */
    private int x, y;
    /**
     * Number of dots last built; onPageSelected maps pager positions onto dots with it.
     */
    private int count;

    public MyAdvertView(Context context) {
        super(context);
        initView();
    }

    public AutoScrollViewPager getVp_auto() {
        return vp_auto;
    }

    public MyAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this. The lookups only work after inflate has attached the layout to
     * this view.
     */
    public void initView() {
        inflate(getContext(), R.layout.layout_advertview, this);
        vp_auto = (AutoScrollViewPager) findViewById(R.id.vp_auto);
        rg_radio = (RadioGroup) findViewById(R.id.rg_radio);
        vp_auto.setOnPageChangeListener(this);
    }

    /**
     * The id equals the index, and the button is not clickable, so a dot changes only when the
     * pager moves.
     */
    public RadioButton createRadioButton(int num) {
        RadioButton rb = new RadioButton(getContext());
        rb.setPadding(10, 0, 10, 0);
        rb.setId(num);
        rb.setSingleLine(true);
        rb.setClickable(false);
        rb.setButtonDrawable(getResources().getDrawable(R.drawable.icon_dot_selector));
        rb.setGravity(Gravity.CENTER);
        rb.setChecked(false);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        rb.setLayoutParams(params);
        return rb;
    }

    public void setCircleCount(int count) {
        // Old dots are cleared first, so repeated calls replace the row instead of adding to it.
        rg_radio.removeAllViews();
        this.count = count;
        for (int i = 0; i < count; i++) {
            RadioButton createRadioButton = createRadioButton(i);
            if (i == 0) {
                // Only the first dot starts checked; the radio group unchecks the others as later
                // dots get checked.
                createRadioButton.setChecked(true);
            }
            rg_radio.addView(createRadioButton);
        }
    }

    /**
     * Each call restarts auto-scroll at TIME, even if it is already running.
     */
    public void setAdapter(PagerAdapter adapter) {
        vp_auto.setAdapter(adapter);
        vp_auto.setInterval(TIME);
        vp_auto.startAutoScroll();
    }

    public void startAutoScroll() {
        vp_auto.startAutoScroll();
    }

    public void stopAutoScroll() {
        vp_auto.stopAutoScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = (int) ev.getX();
                y = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int mX = (int) ev.getX();
                int mY = (int) ev.getY();
                // Deltas are measured from the previous event. For example, a move from (100,50)
                // to (112,54) gives absX 12 and absY 4, so the pager keeps the gesture. Equal
                // deltas fall to the else branch and release it to the parent.
                int absY = Math.abs(mY - y);
                int absX = Math.abs(mX - x);
                // Keep horizontal swipes for the pager, let vertical ones go to the parent
                if (absY < absX) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                x = mX;
                y = mY;
                break;
        }
        // The event always continues to the children, so the pager still sees every touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // With 3 dots, position 4 checks dot 1. The null check skips an index with no child.
        RadioButton childAt = (RadioButton) rg_radio.getChildAt(position % count);
        if (childAt != null) {
            childAt.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setCurrentItem(int i) {
        vp_auto.setCurrentItem(i);
    }
}
