/*
 * Sets up the same course list as StudyOverFragment, but builds its StudyAdapter with 1 instead of
 * 2. It then calls onPostSetup as the last setup step. The courses list starts empty, and only the
 * public field can fill it.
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

public class StudyProgressFragment extends BaseFragment<ActivityRefreshListBinding> {
    public StudyAdapter adapter;
    public List<CourseBean> courses = new ArrayList<>();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showSuccess();

        bindingView.refresh.setFloatRefresh(true);
        // The adapter receives the courses list created above, so entries must be added to that
        // same list instance.
        adapter = new StudyAdapter(getActivity(), courses, 1);
        bindingView.lvList.setAdapter(adapter);

        // A drawable with no bitmap leaves an invisible divider, giving a plain 5 dp gap between
        // rows.
        bindingView.lvList.setDivider(new BitmapDrawable());
        bindingView.lvList.setDividerHeight(DensityUtil.dip2px(5));
        onPostSetup();
    }

    /**
     * Declared final so subclasses cannot replace it; it runs only after the adapter and dividers
     * are in place.
     */
    public final void onPostSetup() {
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_list;
    }
}
