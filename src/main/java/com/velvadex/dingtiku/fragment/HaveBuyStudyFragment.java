/*
 * Shows the study screen for a purchased course: a five-tab pager of child fragments, a header
 * filled from the course held in the activity-scoped CouseDetailVM, and a download button that
 * opens DownListActivity only once storage access is available. The course arrives through
 * LiveData and is cached in a field, and the download button, the permission callback and
 * onActivityResult all read its id from there. On Android 11 and later, access means all-files
 * access, requested through the system settings screen and checked again in onActivityResult. On
 * older versions the two storage runtime permissions are requested through MPermissionUtils, whose
 * listener depends on onRequestPermissionsResult passing results on.
 */
package com.velvadex.dingtiku.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.DownListActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.FragmentHavaBuyBinding;
import com.velvadex.dingtiku.dialog.PerssionDialog;
import com.velvadex.dingtiku.utils.MPermissionUtils;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

public class HaveBuyStudyFragment extends BaseFragment<FragmentHavaBuyBinding> {
    /**
     * Obtained from the host activity's ViewModelProvider, so this fragment observes the same
     * course LiveData as any other fragment of that activity that does the same.
     */
    public CouseDetailVM viewModel;

    /**
     * The storage pair requested together under request code 1 on versions below Android 11.
     */
    public String [] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    public CustomFragmentPagerAdapter adapter;
    /**
     * The latest course emitted by the view model; it stays null until the first emission, which
     * is why the download button checks it before reading its id.
     */
    public CourseBean course;

    @Override
    public int setContent() {
        return R.layout.fragment_hava_buy;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        // The tab order fixes the positions checked below: 0 schedule, 1 notes, 2 Q&A, 3 comments,
        // 4 materials. If the addFrag calls are reordered, the position checks and casts in the
        // page listener and the add button must change with them.
        adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        adapter.addFrag(StudyCatalogueFragment.newInstance(2), "课表");
        adapter.addFrag(new CourseLectureNotesFragment(), "讲义");
        adapter.addFrag(new CourseAnswerQuestionFragment(), "答疑");
        adapter.addFrag(new CourseCommentFragment(), "评价");
        adapter.addFrag(new CouseDataFragment(), "资料");

        // Sized from the title list so the tab strip gets exactly one label per page, five with
        // the pages added above.
        String[] strings = new String[adapter.getmFragmentTitleList().size()];
        bindingView.tab.setTabSpaceEqual(true);
        adapter.getmFragmentTitleList().toArray(strings);
        bindingView.viewpage.setAdapter(adapter);
        // With the limit equal to the page count, no page is torn down when the user swipes, so
        // each child fragment keeps its view and loaded data.
        bindingView.viewpage.setOffscreenPageLimit(adapter.getCount());
        bindingView.tab.setViewPager(bindingView.viewpage, strings);
        // Selects the first tab explicitly so the tab strip's selected state matches the pager's
        // starting page.
        if (adapter.getmFragmentList().size() > 0) {
            bindingView.tab.onPageSelected(0);
        }
        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);

        // Each emission replaces the cached course and redraws the header; the observer is tied to
        // this fragment's lifecycle, so it stops when the fragment is destroyed.
        viewModel.getCourseLive().observe(this, (course) -> {
            this.course = course;
            refreshCourseView();

        });

        bindingView.tvDown.setOnClickListener((v) -> {
            if (course != null) {
                // Android 11 and later use all-files access in place of the two storage runtime
                // permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", course.id);
                        changeView(DownListActivity.class, bundle);
                    } else {
                       PerssionDialog dialog = new PerssionDialog(getActivity());
                        dialog.show();
                        dialog.hiddentCarmer();
                        dialog.setxClickLister(new PerssionDialog.XClickLister() {
                            @Override
                            public void onClick(int type) {
                                // Type 0 is the dialog choice that continues to the settings
                                // screen; any other type closes the flow without asking.
                                if (type == 0) {
                                    // Ask for all-files access; the result comes back in onActivityResult
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                    intent.setData(uri);
                                    // Request code 2000 is the value onActivityResult matches in
                                    // order to carry on to the download list.
                                    startActivityForResult(intent, 2000);
                                }

                            }
                        });

                    }
                } else {

                    // The dialog is skipped only when both permissions are already granted; if
                    // either one is missing, it is shown.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PerssionDialog dialog = new PerssionDialog(getActivity());
                        dialog.show();
                        dialog.hiddentCarmer();
                        dialog.setxClickLister(new PerssionDialog.XClickLister() {
                            @Override
                            public void onClick(int type) {
                                if (type == 0) {
                                    // Fragment-based request with code 1; the listener is called
                                    // only after onRequestPermissionsResult below passes the
                                    // result to MPermissionUtils.
                                    MPermissionUtils.requestPermissionsResult(HaveBuyStudyFragment.this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", course.id);
                                            changeView(DownListActivity.class, bundle);
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            MPermissionUtils.showTipsDialog(getContext());
                                        }
                                    });

                                }

                            }
                        });
                    } else {
                        // Both permissions are already held, so the download list opens straight
                        // away with the course id under the key id.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", course.id);
                        changeView(DownListActivity.class, bundle);
                    }
                }
            } else {
                // Reached when the view model has not yet delivered a course.
                ToastUtil.showToast("数据有异常");
            }

        });
        // Hidden at the start because the pager opens on tab 0, where no add action exists.
        bindingView.ivAdd.setVisibility(View.GONE);
        bindingView.viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The add button is only shown on the Q&A and comment tabs
                bindingView.ivAdd.setVisibility(View.GONE);
                if (position == 2) {
                    bindingView.ivAdd.setVisibility(View.VISIBLE);
                } else if (position == 3) {

                    bindingView.ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        bindingView.ivAdd.setOnClickListener((v) -> {
            // Uses the tab strip's current index, which setViewPager keeps in step with the pager,
            // to choose which child to cast and call.
            if (bindingView.tab.getCurrentTab() == 2) {
                CourseAnswerQuestionFragment fragment = (CourseAnswerQuestionFragment) adapter.getItem(bindingView.tab.getCurrentTab());
                fragment.addAnswerQuestions();
            } else if (bindingView.tab.getCurrentTab()==3){
                CourseCommentFragment fragment = (CourseCommentFragment) adapter.getItem(bindingView.tab.getCurrentTab());
                fragment.addComment();
            }
        });

    }

    /**
     * Redraws the header from the cached course; it is called from the observer right after the
     * field is assigned.
     */
    private void refreshCourseView() {
        bindingView.taskCompletedView.setmTxtHint1("%");
        bindingView.taskCompletedView.setmTxtHint2("学习进度");
        // The play percentage is truncated to an int, so 42.9 shows as 42 next to the % hint.
        bindingView.taskCompletedView.setProgress((int) course.playPercent);
        bindingView.tvName.setText(course.name);
        // An empty or null end date shows the fixed expired text in place of a date; otherwise the
        // date string is inserted as given.
        if (TextUtils.isEmpty(course.endDate)) {
            bindingView.tvEndTime.setText(String.format("学习截止%s", "已过期"));
        } else {
            bindingView.tvEndTime.setText(String.format("学习截止至%s", course.endDate));

        }
        // videoCount is formatted with %d, so a count of 12 shows as 12 followed by the lesson
        // suffix.
        bindingView.tvCourseName.setText(String.format("%d课时", course.videoCount));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 2000 the download list opens once all-files access is granted, whatever
        // result the settings screen returns.
        if (requestCode == 2000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", course.id);
            changeView(DownListActivity.class, bundle);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissionUtils receives the result before the superclass, so the listener registered
        // in the download click handler gets its grant or deny callback.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
