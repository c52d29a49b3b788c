/*
 * Hosts two child pages, teacher information and service detail, in the fl_main container and
 * switches between them from a segment control. FragmentNavigator does the showing and hiding
 * through the child fragment manager. selectedPosition records the segment the user last chose and
 * is also the page shown first.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.FragmentAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.databinding.FragmentCourseDetail2Binding;

import java.util.ArrayList;
import java.util.List;

public class CourseDetail2Fragment extends BaseFragment<FragmentCourseDetail2Binding> {

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentNavigator navigator;
    public int selectedPosition = 0;

    @Override
    public int setContent() {
        return R.layout.fragment_course_detail2;
    }

    private void setupSegment(){
        // The segment index maps straight to a fragment index, so the segment order must match the
        // list order.
        bindingView.segment.setOnSegmentChangedListener(current -> {
            selectedPosition = current;
            navigator.showFragment(current);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Index 0 is the teacher page and index 1 is the service detail page.
        fragments.add(new CourseTeacherFragment());
        fragments.add(new CourseServiceDetailFragment());

        // Uses the child fragment manager so the pages live and die with this fragment rather than
        // with the activity.
        navigator = new FragmentNavigator(getChildFragmentManager(), new FragmentAdapter(fragments), R.id.fl_main);
        navigator.setDefaultPosition(selectedPosition);
        navigator.onCreate(savedInstanceState);
        navigator.showFragment(selectedPosition);
        setupSegment();
    }
}
