/*
 * Course home screen. It loads the course categories for the subject stored in preferences, then
 * builds one CourseFragment tab per category plus a leading "全部" entry with an empty id. The
 * ViewPager, the tab strip bound to it, and a tag grid in the flModel overlay all track the same
 * index. Tag taps, tab selection and page changes each update the tag adapter's current index. The
 * filter screen sends an index back through onActivityResult, and a subject-change event on the
 * RxBus retitles the screen and reloads the categories, which rebuilds every tab.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ChoosingSubjectActivity;
import com.velvadex.dingtiku.activity.study.FilterCouseActivity;
import com.velvadex.dingtiku.activity.study.MyCouse2Activity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.adapter.TagAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentCourseMainBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程首页
 */
public class CourseMainFragment extends BaseFragment<FragmentCourseMainBinding> {

    /**
     * Refilled in place on each successful load. Index 0 is always the added "全部" entry, so
     * positions here match tab, page and tag positions.
     */
    public List<ClassifyBean> classifies = new ArrayList<>();
    /**
     * Created after loadClassifies starts, but it is only used in the success callback. Because of
     * observeOn(mainThread) that callback runs after this method returns, so the adapter already
     * exists.
     */
    public TagAdapter<ClassifyBean> tagAdapter;

    /**
     * Last chosen tab index. It is sent to the filter screen and updated from that screen's
     * result.
     */
    public int selectedIndex = 0;

    @Override
    public int setContent() {
        return R.layout.fragment_course_main;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        subscribeEvents();

        loadClassifies();

        bindingView.layoutRight.setOnClickListener(v -> {
            verifyLoginChangeView(MyCouse2Activity.class, null);
        });

        tagAdapter = new TagAdapter<>(getActivity());
        bindingView.ftLayout.setAdapter(tagAdapter);

        bindingView.tvFilter.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Reads the pager's current item instead of trusting selectedIndex, because a swipe
            // only updates the tag adapter in onPageSelected, not this field.
            selectedIndex = bindingView.vp.getCurrentItem();
            bundle.putInt("index", selectedIndex);
            // Request code 200 is matched in onActivityResult.
            changeViewForResult(FilterCouseActivity.class, bundle, 200);
        });

        bindingView.ftLayout.setOnTagClickListener((parent, view, position) -> {
            // The tab strip is bound to the pager in setupTabs, so choosing a tag here switches
            // the page as well as the highlighted tab.
            bindingView.tab.setCurrentTab(position);
            tagAdapter.setCurrentIndex(position);
            // Picking a tag hides the overlay, and so does tapping the overlay itself.
            bindingView.flModel.setVisibility(View.GONE);
        });

        bindingView.flModel.setOnClickListener(v -> {
            bindingView.flModel.setVisibility(View.GONE);
        });

        bindingView.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap records the index and syncs the tag grid; a page swipe only syncs the
                // grid.
                selectedIndex = position;
                tagAdapter.setCurrentIndex(position);
                bindingView.flModel.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        bindingView.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tagAdapter.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bindingView.tvTitle.setOnClickListener(v -> {
            changeView(ChoosingSubjectActivity.class, null);
        });
        bindingView.tvTitle.setText((String) SpUtil.get("classifySubName", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's request is handled, and only on RESULT_OK; a cancelled result
        // leaves the tab as it was. A missing "index" extra falls back to 0, the "全部" tab.
        if (requestCode == 200) {
            if (Activity.RESULT_OK == resultCode) {
                selectedIndex = data.getIntExtra("index", 0);

                bindingView.tab.setCurrentTab(selectedIndex);
            }
        }
    }

    /**
     * 订阅事件总线
     */
    private void subscribeEvents() {
        //监听切换科目事件
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(message -> {
                    // Only code 1 from toObservable(0, …) counts as a subject switch. The title
                    // and the category load both read the new values from preferences.
                    if (message.getCode() == 1) {
                        bindingView.tvTitle.setText((String) SpUtil.get("classifySubName", ""));
                        loadClassifies();
                    }
                }));
    }

    @Override
    public void onReload() {
        super.onReload();
        // The retry hook reruns the same category load that failed and showed the error state.
        loadClassifies();
    }

    /**
     * 加载分类列表
     */
    private void loadClassifies() {

        // The loading state covers the screen until showSuccess or showError runs in the callback.
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        // Page 1 with 999999 rows asks for every category in one response, so the tab list is
        // built without paging.
        map.put("rows", String.valueOf(999999));
        map.put("classifyId", (String) SpUtil.get("classifyId", ""));
        map.put("classifySubId", (String) SpUtil.get("classifySubId", ""));
        map.put("showLimit", "2");
        map.put("uid", UserBean.getUserId());

        HttpClient.Builder.getZkdsBuilder().listCourseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<ClassifyBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> bean) {
                        showSuccess();
                        // The list is cleared only on success, so a failed reload leaves the
                        // previous categories and tabs behind the error view.
                        classifies.clear();
                        if (bean.data.rows != null) {
                            classifies.addAll(bean.data.rows);
                        }
                        // This added entry has an empty id, so its CourseFragment sends an empty
                        // courseInfoId.
                        ClassifyBean classifyBean = new ClassifyBean();
                        classifyBean.alias = "全部";
                        classifyBean.id = "";
                        classifies.add(0, classifyBean);

                        setupTabs();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> bean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        showError();
                    }
                });
    }

    private void setupTabs() {
        // A new pager adapter and new fragments are built on every load, so a reload replaces each
        // tab's fragment along with its loaded pages.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        List<String> titles = new ArrayList<>();
        List<CourseFragment> fragments = new ArrayList<>();
        for (ClassifyBean classifyBean : classifies) {
            // The title is the alias when set, otherwise the name; the added entry shows its alias
            // "全部".
            if (!TextUtils.isEmpty(classifyBean.alias)) {
                titles.add(classifyBean.alias);
            } else {
                titles.add(classifyBean.name);
            }
            CourseFragment fragment = CourseFragment.newInstance(classifyBean);
            fragments.add(fragment);
            // Titles passed to the pager adapter are empty; the visible titles come from the array
            // given to the tab strip.
            adapter.addFrag(fragment, "");
        }
        String[] ss = new String[titles.size()];
        titles.toArray(ss);

        bindingView.vp.setAdapter(adapter);
        // Keeps every page alive, for example 6 pages for 5 categories plus "全部". Each
        // CourseFragment still loads only when it first becomes visible, through its loadData
        // guard.
        bindingView.vp.setOffscreenPageLimit(adapter.getCount());

        bindingView.tab.setViewPager(bindingView.vp, ss);
        tagAdapter.clearAndAddAll(classifies);
        // After a successful load this always holds, because the "全部" entry is added. It moves the
        // tab and tag highlight back to the first position.
        if (fragments.size() > 0) {
            bindingView.tab.onPageSelected(0);
            tagAdapter.setCurrentIndex(0);
        }

    }


}
