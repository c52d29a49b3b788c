/*
 * Displays courses in the shared refresh-list layout by connecting the public courses list to a
 * StudyAdapter once the host activity exists. The list starts empty and this class never adds to
 * it, so rows can only come through the public courses field.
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

public class StudyOverFragment extends BaseFragment<ActivityRefreshListBinding> {
    public StudyAdapter adapter;
    public List<CourseBean> courses = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.refresh.setFloatRefresh(true);
        // The adapter is given this same courses list, and the third argument is 2 here but 1 in
        // StudyProgressFragment.
        adapter = new StudyAdapter(getActivity(), courses, 2);
        bindingView.lvList.setAdapter(adapter);
        // An empty BitmapDrawable draws nothing, so rows are separated only by a blank 5 dp gap
        // converted to pixels.
        bindingView.lvList.setDivider(new BitmapDrawable());
        bindingView.lvList.setDividerHeight(DensityUtil.dip2px(5));
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_list;
    }
}
