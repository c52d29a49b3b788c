/*
 * Teacher tab of the course detail screen. It lists the course's lecturers from the
 * activity-scoped CouseDetailVM. Each course emission replaces the contents of the teachers list
 * in place and notifies the adapter, which holds that same list.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseTeacherAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.TeacherBean;
import com.velvadex.dingtiku.databinding.FragmentCourseTeacherBinding;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:课程详情：授课老师tab
 */
public class CourseTeacherFragment extends BaseFragment<FragmentCourseTeacherBinding> {

    public CouseDetailVM viewModel;
    public CourseBean course;
    public CourseTeacherAdapter adapter;
    /**
     * Built once and handed to the adapter, so it is only changed with clear and addAll and never
     * reassigned.
     */
    public List<TeacherBean> teachers = new ArrayList<TeacherBean>();

    @Override
    public int setContent() {
        return R.layout.fragment_course_teacher;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The add button from the shared layout is hidden in this tab.
        bindingView.ivAdd.setVisibility(View.GONE);
        bindingView.rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseTeacherAdapter(getActivity(), teachers);
        bindingView.rvTeacher.setAdapter(adapter);

        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        // LiveData delivers the current course as soon as this observer starts, and again on each
        // later change.
        viewModel.getCourseLive().observe(this, course -> {
            this.course= course;

            // Clearing first means the list shows only the latest course's lecturers. addAll
            // throws NullPointerException if lecturerList is null.
            teachers.clear();
            teachers.addAll(course.lecturerList);
            adapter.notifyDataSetChanged();
        });
    }
}
