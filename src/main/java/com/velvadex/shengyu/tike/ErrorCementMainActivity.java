/*
 * Hosts the wrong-question review screen as four tabs, each a SectionExerciseFrament created with
 * a "type" argument of "01", "02", "03" or "05". The strip's labels are in the same order as the
 * fragment list. Picking a tab shows the fragment at that index through FragmentNavigator, and
 * currentIndex records the choice.
 */
package com.velvadex.shengyu.tike;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.FragmentAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.wight.NestRadioGroup;
import com.velvadex.shengyu.wight.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ErrorCementMainActivity extends BaseActivity {
    private PagerSlidingTabStrip pst;
    private FragmentNavigator mNavigator;
    private List<Fragment> fragments;
    private int currentIndex;//当前显示的选项卡下标
    private NestRadioGroup nrg_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The navigator is created before super.onCreate because initViews calls showFragment on
        // it; it also gets the saved state.
        initFragment();
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_content);
        mNavigator.setDefaultPosition(currentIndex);
        mNavigator.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /*初始化Fragment*/
    private void initFragment() {
        fragments = new ArrayList<>();
        Bundle bundle1 =new Bundle();
        bundle1.putString("type","01");
        fragments.add(BaseFragment.instantiate(SectionExerciseFrament.class,bundle1));
        Bundle bundle2 =new Bundle();
        bundle2.putString("type","02");
        fragments.add(BaseFragment.instantiate(SectionExerciseFrament.class,bundle2));
        Bundle bundle3 =new Bundle();
        bundle3.putString("type","03");
        fragments.add(BaseFragment.instantiate(SectionExerciseFrament.class,bundle3));
        Bundle bundle4 =new Bundle();
        // Types skip "04", so tab index 3 maps to type "05".
        bundle4.putString("type","05");
        fragments.add(BaseFragment.instantiate(SectionExerciseFrament.class,bundle4));
    }

    @Override
    protected void initViews() {
        setTitle("错题巩固");
        pst = (PagerSlidingTabStrip) findView(R.id.pst);
        // Label order must match the fragment order above, since the strip's index is used
        // directly as the fragment position.
        pst.setTagList(Arrays.asList(new String[]{"章节练习","预测演练","历年真题","考前密押"}));
        pst.setPagerTabListener(new PagerSlidingTabStrip.IPagerTabListener() {
            @Override
            public void onPageSelected(String tagname, int index) {
                currentIndex = index;
                //通知Fragment改变状态
                mNavigator.showFragment(currentIndex);
            }
        });
        // Shows the tab at currentIndex, 0 by default.
        mNavigator.showFragment(currentIndex);
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_error_cement_main;
    }
}
