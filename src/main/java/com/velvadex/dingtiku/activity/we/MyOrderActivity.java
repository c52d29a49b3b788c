/*
 * Shows the user's orders in a ViewPager with one OrderFragment page, created with argument 1 and
 * titled "已付款". It borrows the coupon screen's layout, styles and links the tab strip, then hides
 * the strip and the view under it, so only the page itself is visible.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityCouponBinding;
import com.velvadex.dingtiku.fragment.OrderFragment;
import com.velvadex.dingtiku.utils.DensityUtil;

public class MyOrderActivity extends BaseActivity<ActivityCouponBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setTitle("我的订单");

        showSuccess();
        // Sizes are given in dp and converted to pixels: a 40dp strip with a 20dp-wide, 3dp-high
        // underline.
        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40));
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 20));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 3));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this,R.color.color_333333));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this,R.color.color_999999));
        bindingView.modiftTabLayout.setTextSize(16);
        //是否均匀填充刘海屏手机切记传入屏幕宽度
        int SCREEN_W = getResources().getDisplayMetrics().widthPixels;
        bindingView.modiftTabLayout.setNeedEqual(true,SCREEN_W);
        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(OrderFragment.newInstance(1),"已付款");
        bindingView.vp.setAdapter(pagerAdapter);
        // The limit equals the page count, here 1, so every page is kept alive offscreen.
        bindingView.vp.setOffscreenPageLimit(pagerAdapter.getCount());

        bindingView.modiftTabLayout.setupWithViewPager(bindingView.vp);

        // With a single page, the tab strip and the divider view are hidden.
        bindingView.modiftTabLayout.setVisibility(View.GONE);
        bindingView.view.setVisibility(View.GONE);
    }
}
