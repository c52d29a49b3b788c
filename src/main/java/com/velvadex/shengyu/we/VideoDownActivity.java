/*
 * Hosts two download lists under a radio group and swaps between them with a FragmentNavigator
 * placed in R.id.fl_content. Index 0 is VideoDownOverFramgnet and index 1 is
 * VideoDownUnfinishedFragment2. initViews calls showFragment on mNavigator, so the navigator is
 * built first, ahead of super.onCreate.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.FragmentAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.wight.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class VideoDownActivity extends BaseActivity{
    private RadioGroup nrg_group;
    private FragmentNavigator mNavigator;
    private List<Fragment> fragments;
    private PagerSlidingTabStrip pagerSlidingTabStrip;
    /**
     * Never assigned, so it keeps its default 0 and the navigator starts on the finished list.
     */
    private int currentIndex;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_video_down;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initFragment();
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_content);
        mNavigator.setDefaultPosition(currentIndex);
        // Hands the saved state to the navigator so it can restore its fragments after recreation.
        mNavigator.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
    private void initFragment(){
        fragments = new ArrayList<>();
        fragments.add(BaseFragment.instantiate(VideoDownOverFramgnet.class, null));
        fragments.add(BaseFragment.instantiate(VideoDownUnfinishedFragment2.class, null));
    }
    @Override
    protected void initViews() {
        setTitle("视频下载");
        nrg_group = findView(R.id.rg_group);
        nrg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // rb_wancheng shows index 0 and rb_meiwancheng index 1; any other id is ignored.
                switch (checkedId){
                    case R.id.rb_wancheng:
                        mNavigator.showFragment(0);
                        break;
                    case R.id.rb_meiwancheng:
                        mNavigator.showFragment(1);
                        break;
                }
            }
        });
        // Opens on index 0 whatever the radio group's initial state.
        mNavigator.showFragment(0);
    }
}
