/*
 * Lists the user's coupons in three tabs, unused, used and expired, each a CouponFragment for
 * status 1, 2 or 3, in a pager linked to a custom tab layout.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityCouponBinding;
import com.velvadex.dingtiku.fragment.CouponFragment;
import com.velvadex.dingtiku.utils.DensityUtil;

public class CouponActivity extends BaseActivity<ActivityCouponBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setTitle("我的优惠券");

        // Tab height, indicator width and indicator thickness are given in dp and converted to
        // pixels for the current screen density.
        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40));
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 20));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 3));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.color_333333));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_999999));
        bindingView.modiftTabLayout.setTextSize(16);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        // Gets the full screen width in pixels for equal-width tabs.
        bindingView.modiftTabLayout.setNeedEqual(true, screenWidth);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Fragment status numbers and tab titles are paired in order: 1 unused, 2 used, 3 expired.
        adapter.addFrag(CouponFragment.newInstance(1), "未使用");
        adapter.addFrag(CouponFragment.newInstance(2), "已使用");
        adapter.addFrag(CouponFragment.newInstance(3), "已过期");

        bindingView.vp.setAdapter(adapter);
        // A limit equal to the page count (3) keeps both other pages alive from any tab, so
        // switching tabs never rebuilds a coupon list.
        bindingView.vp.setOffscreenPageLimit(adapter.getCount());
        bindingView.modiftTabLayout.setupWithViewPager(bindingView.vp);
    }
}
