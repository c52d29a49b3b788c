/*
 * Shows the user's question banks in a ViewPager with two MyTikuFragment pages, "学习中" (argument 1)
 * and "已过期" (argument 2). It reuses the coupon screen's layout and tab strip styling, adds 10dp
 * inner side margins, and links the strip to the pager so tabs and pages switch together.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityCouponBinding;
import com.velvadex.dingtiku.fragment.MyTikuFragment;
import com.velvadex.dingtiku.utils.DensityUtil;

public class MyTikuActivity extends BaseActivity<ActivityCouponBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setTitle("我的题库");

        showSuccess();
        // dp values are converted to pixels: a 40dp strip with a 20dp-wide, 3dp-high underline.
        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40));
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 20));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 3));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.color_333333));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_999999));
        bindingView.modiftTabLayout.setTextSize(16);
        bindingView.modiftTabLayout.setInnerLeftMargin(DensityUtil.dip2px(this,10));
        bindingView.modiftTabLayout.setInnerRightMargin(DensityUtil.dip2px(this,10));
        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(MyTikuFragment.newInstance(1), "学习中");
        pagerAdapter.addFrag(MyTikuFragment.newInstance(2), "已过期");
        bindingView.vp.setAdapter(pagerAdapter);
        // A limit equal to the page count, here 2, keeps both fragments alive, so switching tabs
        // does not recreate them.
        bindingView.vp.setOffscreenPageLimit(pagerAdapter.getCount());

        // Linked after the adapter is set on the pager, so the strip has both pages to show as
        // tabs.
        bindingView.modiftTabLayout.setupWithViewPager(bindingView.vp);
    }
}
