/*
 * Shows coupons in three tabs: unused, used and expired. Each tab is a CouponFragment whose "type"
 * argument is 1, 2 or 3 in tab order, swapped inside fl_content by a FragmentNavigator. The right
 * title text opens TjYLActivity. When the activity is launched with a "bundle" extra, the tab
 * strip is hidden.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.TjYLActivity;
import com.velvadex.shengyu.adapter.FragmentAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.wight.NestRadioGroup;
import com.velvadex.shengyu.wight.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CouponActivity extends BaseActivity {
	private PagerSlidingTabStrip pagerSlidingTabStrip;
	private FragmentNavigator mNavigator;
	private List<Fragment> fragments;
	private NestRadioGroup nrg_group;
	private int currentIndex;
	private Bundle bundle;

	/**
	 * The navigator is built before super.onCreate because initViews calls showFragment on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initFragment();
		mNavigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_content);
		mNavigator.setDefaultPosition(currentIndex);
		mNavigator.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Only the first fragment (type 1) also gets payType 1. The fragments are added in the same
	 * order as the tab labels.
	 */
	private void initFragment() {
		fragments = new ArrayList<>();
		Bundle bundle0 = new Bundle();
		bundle0.putInt("type", 1);
		if (bundle0 != null)
			bundle0.putInt("payType", 1);
		fragments.add(BaseFragment.instantiate(CouponFragment.class, bundle0));
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", 2);
		fragments.add(BaseFragment.instantiate(CouponFragment.class, bundle1));
		Bundle bundle2 = new Bundle();
		bundle2.putInt("type", 3);
		fragments.add(BaseFragment.instantiate(CouponFragment.class, bundle2));

	}

	@Override
	protected int setViewLayout() {
		return R.layout.activity_coupon;
	}

	@Override
	protected void initViews() {
		setTitle("优惠券");
		isHiddenRightView(false);
		setRightText("如何获取");
		pagerSlidingTabStrip = (PagerSlidingTabStrip)findViewById(R.id.pst);
		pagerSlidingTabStrip.setTagList(Arrays.asList("未使用", "已使用","已过期"));
		pagerSlidingTabStrip.setShouldExpand(true);
		pagerSlidingTabStrip.setPagerTabListener(new PagerSlidingTabStrip.IPagerTabListener() {

			@Override
			public void onPageSelected(String tag, int position) {
				currentIndex = position;
				mNavigator.showFragment(currentIndex);
			}
		});
		mNavigator.showFragment(currentIndex);
		// This check runs after tab 0 is shown, so hiding the strip leaves the screen fixed on the
		// type 1 list.
		bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null){
			pagerSlidingTabStrip.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			// The base title bar's right view shows the "如何获取" text set in initViews.
			case R.id.btn_rightmenu:
				changeView(TjYLActivity.class, null);
				break;
		}
	}
}
