/*
 * Shows one of three study fragments in a single container, chosen by a segment control. The
 * segment index maps straight to the list order: progress, over, then collection.
 */
package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.FragmentAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityMyCouseBinding;
import com.velvadex.dingtiku.fragment.StudyCollectionFragment;
import com.velvadex.dingtiku.fragment.StudyOverFragment;
import com.velvadex.dingtiku.fragment.StudyProgressFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName:MyCouseActivity
 * @Description:我的课程
 */

public class MyCouseActivity extends BaseActivity<ActivityMyCouseBinding> {
    public FragmentNavigator navigator;
    public List<Fragment> fragments;
    /**
     * Index of the fragment being shown; it starts at 0.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_couse);
        showSuccess();
        setTitle("我的课程");
        fragments = new ArrayList<>();
        fragments.add(new StudyProgressFragment());
        fragments.add(new StudyOverFragment());
        fragments.add(new StudyCollectionFragment());
        navigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_main);
        navigator.setDefaultPosition(selectedIndex);
        // The saved state reaches the navigator before the first showFragment call.
        navigator.onCreate(savedInstanceState);
        navigator.showFragment(selectedIndex);
        // The segment index is used directly as the fragment index, so segment order must match
        // the list order.
        bindingView.segment.setOnSegmentChangedListener(index -> {
            selectedIndex = index;
            navigator.showFragment(index);
        });

    }
}
