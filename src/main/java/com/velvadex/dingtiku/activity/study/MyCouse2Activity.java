/*
 * Shows two pages of MyCouseFragment in a view pager tied to a custom tab strip. One page is
 * created with 1 under "学习中" and the other with 2 under "已过期". Tab sizes are given in dp and
 * converted to pixels before they are applied.
 */
package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityMyCouse2Binding;
import com.velvadex.dingtiku.fragment.MyCouseFragment;
import com.velvadex.dingtiku.utils.DensityUtil;

/**
 * @ClassName:MyCouse2Activity
 * @Description:我的课程2版本
 */

public class MyCouse2Activity extends BaseActivity<ActivityMyCouse2Binding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_couse2);
        setTitle("我的课程");
        showSuccess();
        // Height, line size and margins are all converted from dp to pixels, so the strip looks
        // the same across screen densities.
        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40.0F));
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 20.0F));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 3.0F));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.color_333333));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_999999));
        bindingView.modiftTabLayout.setTextSize(16.0F);
        bindingView.modiftTabLayout.setInnerLeftMargin(DensityUtil.dip2px(this, 15.0F));
        bindingView.modiftTabLayout.setInnerRightMargin(DensityUtil.dip2px(this, 15.0F));
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // The order of the addFrag calls sets the tab order; each title is shown on its tab.
        adapter.addFrag(MyCouseFragment.newInstance(1), "学习中");
        adapter.addFrag(MyCouseFragment.newInstance(2), "已过期");
        bindingView.vp.setAdapter(adapter);
        // The offscreen limit equals the page count (2), so both fragments stay alive and
        // switching tabs doesn't recreate them.
        bindingView.vp.setOffscreenPageLimit(adapter.getCount());
        // Linked after the pager has its adapter, so the tab strip can read the page titles.
        bindingView.modiftTabLayout.setupWithViewPager(bindingView.vp);
    }
}
