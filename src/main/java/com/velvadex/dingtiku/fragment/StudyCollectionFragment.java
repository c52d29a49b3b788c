/*
 * Shows a list of courses in the shared refresh-list layout through StudyAdapter with floating
 * refresh enabled. The adapter holds courses by reference, so whatever fills the list must then
 * notify courseAdapter.
 */
package com.velvadex.dingtiku.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.StudyAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshListBinding;
import com.velvadex.mymodule.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyCollectionFragment extends BaseFragment<ActivityRefreshListBinding> {
    public List<CourseBean> courses = new ArrayList<>();
    public StudyAdapter courseAdapter;


    @Override
    public int setContent() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        bindingView.refresh.setFloatRefresh(true);

        courseAdapter = new StudyAdapter(getActivity(), courses, 3);
        bindingView.lvList.setAdapter(courseAdapter);
        // An empty drawable hides the divider line while the 5 dp height, converted to pixels,
        // keeps a gap between rows.
        bindingView.lvList.setDivider(new BitmapDrawable());
        bindingView.lvList.setDividerHeight(DensityUtil.dip2px(5.0F));
    }
}
