/*
 * Fills the purchase-side course detail screen: a header with name, prices, learner count,
 * validity and lesson count, services and gifts, plus a tab pager of details, timetable, teachers
 * and reviews. The course arrives through the CouseDetailVM LiveData, which is obtained from the
 * host activity. Each emission stores it in course and rebinds the header through bindCourse. The
 * service and gift rows open dialogs filled from the latest course. Until the first emission
 * course is null, so onClick shows the dialogs without data.
 */
package com.velvadex.dingtiku.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseGiveAdapter;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.FramgnetNoBuyStudyBinding;
import com.velvadex.dingtiku.dialog.CourseGiveDialog;
import com.velvadex.dingtiku.dialog.CourseServiceDialog;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;

import java.util.List;

public class NoBuyStudyFragment extends BaseFragment<FramgnetNoBuyStudyBinding> implements View.OnClickListener {

    public CustomFragmentPagerAdapter pagerAdapter;
    /**
     * Scoped to the host activity by ViewModelProviders.of(getActivity()), so fragments in the
     * same activity that request CouseDetailVM receive this same instance.
     */
    public CouseDetailVM viewModel;
    /**
     * Null until the LiveData first delivers a value. onClick checks for this before filling the
     * dialogs.
     */
    public CourseBean course;

    @Override
    public int setContent() {
        return R.layout.framgnet_no_buy_study;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFrag(new CourseDetailFragment(), "详情");
        pagerAdapter.addFrag(StudyCatalogueFragment.newInstance(1), "课表");
        pagerAdapter.addFrag(new CourseTeacherFragment(), "老师");
        pagerAdapter.addFrag(new CourseCommentFragment(), "评价");
        // The tab bar takes a String array, so the titles are copied into an array sized from the
        // title list, here 4.
        String[] mTitles = new String[pagerAdapter.getmFragmentTitleList().size()];
        bindingView.tab.setTabSpaceEqual(true);
        pagerAdapter.getmFragmentTitleList().toArray(mTitles);
        bindingView.viewpage.setAdapter(pagerAdapter);
        bindingView.tab.setViewPager(bindingView.viewpage, mTitles);
        // Marks the first tab as selected only when at least one page exists.
        if (pagerAdapter.getmFragmentList().size() > 0) {
            bindingView.tab.onPageSelected(0);
        }

        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        // With this fragment as lifecycle owner, onChanged runs on each new course while the
        // fragment is started, and again with the current value when it starts.
        viewModel.getCourseLive().observe(this, new Observer<CourseBean>() {
            @Override
            public void onChanged(@Nullable CourseBean courseBean) {
                course = courseBean;
                bindCourse();
            }
        });

        bindingView.layoutServiceMore.setOnClickListener(this);
        bindingView.layoutGiveMore.setOnClickListener(this);
    }

    private void bindCourse() {
        bindingView.tvCourseName.setText(course.name);
        bindingView.tvPrice.setText(course.price);
        bindingView.tvOldPrice.setText(String.valueOf(course.marketPrice));
        bindingView.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        bindingView.tvLecturer.setText(course.learnNumber + "人");
        bindingView.tvSubName.setText(course.subTitle);
        // Period is inserted as text and videoCount as an integer. For example, period "12" and
        // videoCount 30 give "有效期12月 | 30课时".
        bindingView.tvCourseClass.setText(String.format("有效期%s月 | %d课时", course.period, course.videoCount));

        List<CourseBean.ServiceBean> services = course.services;
        // With no services the label is cleared.
        if (services != null && services.size() > 0) {
            // Each name gets a trailing comma and the last comma is then removed. For example,
            // services A and B build "A,B," and show "A,B".
            StringBuffer sb = new StringBuffer();
            for (CourseBean.ServiceBean bean : course.services) {
                sb.append(bean.name);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            bindingView.tvServerName.setText(sb.toString());
        } else {
            bindingView.tvServerName.setText("");
        }

        // A new gift adapter is built on every emission. A null gift list leaves whatever adapter
        // the list already had.
        if (course.giftList != null) {
            CourseGiveAdapter adapter = new CourseGiveAdapter(getContext(), course.giftList);
            bindingView.rvGiftName.setLayoutManager(new LinearLayoutManager(getContext()));
            bindingView.rvGiftName.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Each dialog is shown first and then filled with the current course's services or gifts,
        // if a course has arrived.
        if (v.getId() == R.id.layout_service_more) {
            CourseServiceDialog dialog = new CourseServiceDialog(getActivity());
            dialog.show();
            if (course != null) {
                dialog.addServicesList(course.services);
            }
        } else if (v.getId() == R.id.layout_give_more) {
            CourseGiveDialog dialog = new CourseGiveDialog(getActivity());
            dialog.show();
            if (course != null) {
                dialog.addGiftList(course.giftList);
            }
        }
    }
}
