/*
 * Shows the user's notes split into four tabs, each a MyNoteFragment that differs only by the type
 * string in its arguments. initFragment builds the fragment list and a FragmentNavigator swaps
 * them into fl_content. The tab strip's selected index decides which fragment is shown.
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

public class MyNoteMainActivity extends BaseActivity {
    private NestRadioGroup nrg_group;
    /**
     * Order matters: the tab at index i shows fragments.get(i), so tab labels and fragments must
     * be added in the same order.
     */
    private List<Fragment> fragments;
    /**
     * Defaults to 0, so the first tab's fragment is shown on open.
     */
    private int currentIndex;
    private FragmentNavigator mNavigator;




    private PagerSlidingTabStrip pst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments and navigator are set up before super.onCreate. initViews calls showFragment
        // on mNavigator, so the navigator must exist by the time initViews runs.
        initFragment();
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_content);
        mNavigator.setDefaultPosition(currentIndex);
        // Passing savedInstanceState lets the navigator restore its fragments after recreation.
        mNavigator.onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);


    }


    private void initFragment() {
        fragments = new ArrayList<>();
        Bundle zhangjie = new Bundle();
        // The fragment sends each type string unchanged as the "type" filter of its notes request.
        zhangjie.putString("type", "01");
        fragments.add(BaseFragment.instantiate(MyNoteFragment.class, zhangjie));

        Bundle kaoqian = new Bundle();
        kaoqian.putString("type", "02");
        fragments.add(BaseFragment.instantiate(MyNoteFragment.class, kaoqian));

        Bundle lninxti = new Bundle();
        lninxti.putString("type", "03");
        fragments.add(BaseFragment.instantiate(MyNoteFragment.class, lninxti));

        Bundle moni = new Bundle();
        moni.putString("type", "05");
        fragments.add(BaseFragment.instantiate(MyNoteFragment.class, moni));
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_error_cement_main;
    }

    @Override
    protected void initViews() {
        setTitle("我的笔记");
        pst = (PagerSlidingTabStrip)findView(R.id.pst);
        // The four labels pair by index with the four fragments: label 0 with type "01", label 3
        // with type "05".
        pst.setTagList(Arrays.asList("章节练习", "预测演练", "历年真题", "考前密押"));
        pst.setPagerTabListener(new PagerSlidingTabStrip.IPagerTabListener() {
            @Override
            public void onPageSelected(String tagName, int position) {
                currentIndex = position;
                mNavigator.showFragment(currentIndex);
            }
        });
        mNavigator.showFragment(currentIndex);

    }

}
