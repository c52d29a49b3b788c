/*
 * Shows one paged, pull-to-refresh list of video courses for a single category id, as one tab
 * inside a pager of such tabs. newInstance stores the id both in the arguments bundle and in the
 * classify field. If the field is null, onCreate rebuilds a ClassifyBean from the bundle, so a
 * recreated fragment still knows its id. Loading is lazy: loadData starts a refresh once, after
 * the view is prepared and visible, and the refresh listener drives loadCourses with the inherited
 * page counter. Results go into the courses list the adapter reads, and tapping an item opens
 * either a web page or the course detail screen.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.adapter.CourseAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:视频课程
 */
@SuppressLint("ValidFragment")
public class CourseFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    /**
     * Bundle key for the category id. Only the id survives recreation, not the other ClassifyBean
     * fields.
     */
    public static final String ARG_CLASSIFY_ID = "arg_classify_id";

    /**
     * Set directly by newInstance or rebuilt in onCreate. It stays null only when there is no
     * arguments bundle, and then loadCourses ends the refresh without sending a request.
     */
    public ClassifyBean classify;

    /**
     * Shared by reference with the adapter, so it is only changed in place with clear and addAll;
     * reassigning it would leave the adapter showing the old list.
     */
    public List<CourseBean> courses = new ArrayList<>();
    public CourseAdapter adapter;

    public static CourseFragment newInstance(ClassifyBean classify) {

        CourseFragment fragment = new CourseFragment();

        // 创建bundle，用于"携带"有关Fragment的参数
        Bundle bundle = new Bundle();
        // A null classify leaves the bundle without the id; after recreation onCreate then builds
        // a bean whose id is "".
        if (classify != null) {
            bundle.putString(ARG_CLASSIFY_ID, classify.id);
        }

        // 保存到Fragment
        fragment.setArguments(bundle);
        // The first instance keeps the full bean, alias and name included; the bundle copy only
        // matters once the system recreates the fragment through the no-argument constructor.
        fragment.classify = classify;

        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is null here only on a recreated instance. The rebuilt bean carries just the
        // id, which is the only classify value loadCourses sends.
        if (classify == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing key yields "", so the request then sends an empty courseInfoId.
                String id = bundle.getString(ARG_CLASSIFY_ID, "");
                classify = new ClassifyBean();
                classify.id = id;
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Lazy-load guard: the first refresh runs once, only after the view exists and the page is
        // visible. The flag is set before startRefresh so a later visibility change does not load
        // again.
        if (mIsprepared && mIsVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;

            // Starting the refresh fires onRefresh, which resets page to 1 and calls loadCourses.
            bindingView.refresh.startRefresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CourseAdapter(getActivity(), courses);
        bindingView.rvList.setAdapter(adapter);

        // The listeners use the adapter, so they must be set up after it is created.
        setupListeners();
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With page 1 the success handler clears the list before adding rows, so a refresh
                // replaces the content.
                page = 1;
                loadCourses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request and onHandleError lowers it again. For
                // example, page 2 goes to 3, the load fails, and it drops back to 2, so the next
                // load-more asks for page 3 again.
                page++;
                loadCourses();
            }
        });

        adapter.setOnItemClickListener((view, bean, position) -> {

            // Courses with a url open in the web view with sharing turned off. Any other course
            // passes its id as "couseId" to the detail screen.
            if (!TextUtils.isEmpty(bean.url)) {
                Bundle bundle = new Bundle();
                bundle.putString("Text", bean.name);
                bundle.putString("URL", bean.url);
                bundle.putBoolean("isShowShare", false);
                changeView(WebViewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("couseId", bean.id);
                changeView(CouseDetailActivity.class, bundle);
            }

        });
    }

    /**
     * 加载课程列表
     */
    public final void loadCourses() {

        if (classify == null) {
            // Stops the indicator that a pull or startRefresh began; otherwise it would keep
            // spinning when no request is sent.
            bindingView.refresh.finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("uid", UserBean.getUserId());
        map.put("courseInfoId", classify.id);
        // The subject id is read from preferences on every request, so a subject change applies to
        // the next load without rebuilding this fragment. It is "" when unset.
        map.put("classifySubId", (String) SpUtil.get("classifySubId", ""));
        map.put("condition", "");//过滤条件
        HttpClient.Builder.getZkdsBuilder().listVideoCourse2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<CourseBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<CourseBean>> bean) {

                        // Only page 1 replaces the list; later pages append. The list is cleared
                        // only on success, so a failed refresh keeps the old rows.
                        if (page == 1) {
                            courses.clear();
                        }

                        List<CourseBean> beans = bean.data.rows;
                        courses.addAll(beans);

                        // A full notify is used because the list may have been cleared as well as
                        // extended.
                        adapter.notifyDataSetChanged();

                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<CourseBean>> bean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        // The page never drops below 1, so after a failed first-page refresh it
                        // stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }
}
