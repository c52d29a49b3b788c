/*
 * Displays a course's title, cover image and lecturer introduction, taken from the CouseDetailVM
 * shared with the host activity. The type passed to newInstance is stored in the fragment
 * arguments, read back in onCreate, and later used to decide whether the middle layout is shown.
 * Every course emission goes to showCourse, which ignores a null course.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.FramgnetIntroductionBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

@SuppressLint("ValidFragment")
public class IntroductionFragment extends BaseFragment<FramgnetIntroductionBinding> {

    /**
     * Key for type in the arguments bundle; keeping the value in the arguments lets it survive
     * when the framework recreates the fragment.
     */
    public static final String ARG_TYPE = "arg_type";
    public CouseDetailVM viewModel;
    /**
     * Stays 0 when no arguments were set, and 0 hides the middle layout in showCourse.
     */
    public int type;

    public static IntroductionFragment newInstance(int type) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int setContent() {
        return R.layout.framgnet_introduction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(ARG_TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        // Activity scope returns the same view model instance as other fragments of the activity
        // that request it.
        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        viewModel.getCourseLive().observe(this, new Observer<CourseBean>() {
            @Override
            public void onChanged(@Nullable CourseBean course) {
                showCourse(course);

            }

        });
    }

    public final void showCourse(CourseBean course) {
        if (course != null) {
            bindingView.tvTitle.setText(course.name);
            // Type 0 hides the middle block; any other value, for example 2, shows it.
            bindingView.layoutMidden.setVisibility((type == 0) ? View.GONE : View.VISIBLE);
            // headPic is turned into a full image URL by HttpUtils before the loader fetches it.
            ImageLoaderUtil.displayImage(getActivity(), bindingView.ivImage, HttpUtils.getImageUrl(course.headPic), ImageLoaderUtil.getPhotoImageOption());
            // lecturerIntroduce is treated as HTML and rendered as styled text through
            // Html.fromHtml.
            bindingView.tvContent.setText(Html.fromHtml(course.lecturerIntroduce));
        }
    }
}
