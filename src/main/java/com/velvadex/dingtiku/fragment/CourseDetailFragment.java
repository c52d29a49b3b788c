/*
 * Renders the course introduction HTML in a WebView and renders it again each time the
 * activity-shared CouseDetailVM publishes a course.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.FragmentCourseDetailBinding;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;

public class CourseDetailFragment extends BaseFragment<FragmentCourseDetailBinding> {

    public CouseDetailVM viewModel;
    public CourseBean course;

    @Override
    public int setContent() {
        return R.layout.fragment_course_detail;
    }


    /**
     * Wraps a fragment in a full document whose style caps images at the view width. For example,
     * "<p>a</p>" becomes the head and style, then "<p>a</p>", then the closing body and html tags.
     */
    private String wrapHtml(String source) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        return head + source + end;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // starts.
        bindingView.webview.setOnLongClickListener(v -> true);
        bindingView.webview.getSettings().setDefaultTextEncodingName("UTF-8");
        viewModel =  ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        viewModel.getCourseLive().observe(this, courseBean -> {
            course = courseBean;
            // Loads the text as UTF-8 with no base URL, so it does not depend on the WebView's
            // default encoding.
            bindingView.webview.loadDataWithBaseURL(null, wrapHtml(course.introduce), "text/html", "utf-8", null);
        });
    }
}
