/*
 * Service tab of the course detail screen. It observes the course in the activity-scoped
 * CouseDetailVM and shows the course subtitle, a comma-joined list of service names and a gift
 * list. Each emission rebinds these views from the latest course. The two "more" rows open dialogs
 * for services and gifts.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseGiveAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.FragmentCourseServiceDetailBinding;
import com.velvadex.dingtiku.dialog.CourseGiveDialog;
import com.velvadex.dingtiku.dialog.CourseServiceDialog;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;

/**
 * @Description:课程详情：服务信息tab
 */
public class CourseServiceDetailFragment extends BaseFragment<FragmentCourseServiceDetailBinding> implements View.OnClickListener {

    public CouseDetailVM viewModel;
    public CourseBean course;

    @Override
    public int setContent() {
        return R.layout.fragment_course_service_detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindingView.layoutServiceMore.setOnClickListener(this);
        bindingView.layoutGiveMore.setOnClickListener(this);

        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        // LiveData hands this observer the latest course when it starts, so the tab fills in even
        // if the course loaded before this fragment was created.
        viewModel.getCourseLive().observe(this, course -> {
            this.course = course;
            bindCourse();
        });
    }

    private void bindCourse() {
        bindingView.tvSubName.setText(course.subTitle);
        bindingView.tvSubName.setText(course.subTitle);

        if (course.services != null && course.services.size() > 0) {
            // Each name is followed by a comma, and the last comma is then removed. For example,
            // services A and B build "A,B," which is trimmed to "A,B".
            StringBuffer stringBuffer = new StringBuffer();
            for (CourseBean.ServiceBean s : course.services) {
                stringBuffer.append(s.name);
                stringBuffer.append(",");
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }

            bindingView.tvServerName.setText(stringBuffer.toString());
        } else {
            // Clears the text when a later course has no services, so names from an earlier course
            // do not remain.
            bindingView.tvServerName.setText("");
        }

        // A new adapter is built for every emission with a gift list. A null list leaves whatever
        // adapter the view already had.
        if (course.giftList != null) {
            CourseGiveAdapter adapter = new CourseGiveAdapter(getContext(), course.giftList);
            bindingView.rvGiftName.setLayoutManager(new LinearLayoutManager(getContext()));
            bindingView.rvGiftName.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View v) {
        // This fragment is the single click listener for both "more" rows, so the handler picks
        // the dialog by view id.
        if (v.getId() == R.id.layout_service_more) {
            CourseServiceDialog dialog = new CourseServiceDialog(getActivity());
            dialog.show();
        } else if (v.getId() == R.id.layout_give_more) {
            CourseGiveDialog dialog = new CourseGiveDialog(getActivity());
            dialog.show();
        }
    }
}
