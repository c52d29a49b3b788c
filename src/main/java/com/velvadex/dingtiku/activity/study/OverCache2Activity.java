/*
 * Shows downloaded videos in two fragments switched by a segment control, with finished videos at
 * index 0 and in-progress videos at index 1. The right-hand menu is visible only on the
 * in-progress page, where it toggles that fragment's edit mode. The in-progress fragment is
 * therefore kept in a field as well as in the list.
 */
package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.FragmentAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityOverCache2Binding;
import com.velvadex.dingtiku.fragment.CacheFinishFragment;
import com.velvadex.dingtiku.fragment.CacheProcessFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName:OverCache2Activity
 * @Description:缓存完成
 */

public class OverCache2Activity extends BaseActivity<ActivityOverCache2Binding> {

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentNavigator navigator;
    public int selectedIndex = 0;
    /**
     * This is the same instance placed in the list, so toggling edit mode acts on the page the
     * user sees.
     */
    public CacheProcessFragment processFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_cache2);
        showSuccess();
        fragments.add(new CacheFinishFragment());
        processFragment = new CacheProcessFragment();
        fragments.add(processFragment);
        navigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_main);
        navigator.setDefaultPosition(selectedIndex);
        navigator.onCreate(savedInstanceState);
        navigator.showFragment(selectedIndex);
        // Hidden at start because the first page shown is index 0.
        bindingView.tvRightMenu.setVisibility(View.GONE);
        // Each tap flips the in-progress fragment's edit mode.
        bindingView.tvRightMenu.setOnClickListener(v -> processFragment.setEdit(!processFragment.isEdit()));
        initListeners();
    }

    private void initListeners() {
        bindingView.segment.setOnSegmentChangedListener(idx -> {
            // The menu shows only at index 1, the in-progress page.
            bindingView.tvRightMenu.setVisibility(idx == 0 ? View.GONE : View.VISIBLE);
            selectedIndex = idx;
            navigator.showFragment(idx);
        });
        bindingView.tvBack2.setOnClickListener(v -> finish());
    }
}
