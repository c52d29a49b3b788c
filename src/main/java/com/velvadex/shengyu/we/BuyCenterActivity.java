/*
 * Shows a two-tab order center. Position 0 holds StudyBaoFramgnt and position 1 holds
 * HaveboughtFragment. A FragmentNavigator swaps them inside fl_content as the tab strip reports
 * selections, and currentIndex records the chosen position.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.FragmentAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.wight.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  购买中心
 *
 */
public class BuyCenterActivity extends BaseActivity{
	private PagerSlidingTabStrip pst;
	private FragmentNavigator mNavigator;
	private List<Fragment> fragments;
	private int currentIndex;

	/**
	 * The fragment list and navigator are built before super.onCreate so that mNavigator exists
	 * when initViews calls showFragment on it. The navigator is also given the saved state.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initFragment();
		mNavigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_content);
		mNavigator.setDefaultPosition(currentIndex);
		mNavigator.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}


	@Override
	protected int setViewLayout() {
		return R.layout.activity_buy_center;
	}

	@Override
	protected void initViews() {
		setTitle("我的订单");
		pst = (PagerSlidingTabStrip)findViewById(R.id.pst);
		pst.setTagList(Arrays.asList("学习包", "已购买"));
		pst.setShouldExpand(true);
		pst.setPagerTabListener(new PagerSlidingTabStrip.IPagerTabListener() {

			@Override
			public void onPageSelected(String tag, int position) {
				// Tab positions match the order of the fragment list built in initFragment.
				currentIndex = position;
				mNavigator.showFragment(currentIndex);
			}
		});
		// Shows the default tab, position 0, when the screen first opens.
		mNavigator.showFragment(currentIndex);
	}
	private void initFragment() {
		fragments = new ArrayList<>();
		fragments.add(BaseFragment.instantiate(StudyBaoFramgnt.class, null));
		fragments.add(BaseFragment.instantiate(HaveboughtFragment.class, null));
	}
}
