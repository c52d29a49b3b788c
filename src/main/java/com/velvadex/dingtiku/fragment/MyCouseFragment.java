/*
 * Shows the signed-in user's courses for one module type as a paged list with pull-to-refresh and
 * load-more. newInstance puts the type into the arguments, and onCreate reads it into moduleType
 * before onActivityCreated builds the adapter with it and starts the first refresh. Refresh sets
 * page to 1 and load-more raises it; both call loadCourses. On success, loadCourses replaces the
 * courses list on page 1 or appends to it on later pages, and on failure it undoes the page
 * increment. Tapping a course opens the detail activity with the course id, except for module type
 * 2.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.adapter.MyCourseAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MyCouseFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    /**
     * Argument key under which newInstance stores the module type and onCreate reads it back.
     */
    public static final String argModuleType = "arg_module_type";

    /**
     * Given to the adapter at construction; loadCourses changes this same list object in place and
     * then calls notifyDataSetChanged.
     */
    public List<CourseBean> courses = new ArrayList<>();
    public MyCourseAdapter adapter;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    public int moduleType;

    public static MyCouseFragment newInstance(int moduleType) {
        MyCouseFragment fragment = new MyCouseFragment();
        Bundle args = new Bundle();
        args.putInt(argModuleType, moduleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showSuccess();

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCourseAdapter(getActivity(), courses);
        adapter.setModuleType(moduleType);
        bindingView.rvList.setAdapter(adapter);
        // Must run after the adapter is created, because initListeners registers the item click
        // listener on it.
        initListeners();
        // Runs after the refresh listener is registered, so the first page-1 load goes through the
        // same onRefresh path as a user pull.
        bindingView.refresh.startRefresh();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 if the key is absent.
            moduleType = args.getInt(argModuleType);
        }
    }

    private void initListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadCourses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                loadCourses();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<CourseBean>() {
            @Override
            public void onClick(View view, CourseBean data, int position) {
                // items of module type 2 do not open the detail screen
                if (moduleType == 2) {
                    return;
                }
                // The detail activity gets only the course id, under the key spelled "couseId".
                Bundle bundle = new Bundle();
                bundle.putString("couseId", data.id);
                changeView(MyCouseDetailActivity.class, bundle);
            }
        });
    }

    private void loadCourses() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        params.put("uid", UserBean.getUserId());
        // The search condition is always sent empty, so the list is filtered only by user and
        // module type.
        params.put("condition", "");
        // The module type goes to the server as videoStatus.
        params.put("videoStatus", String.valueOf(moduleType));
        // The request runs on the io scheduler and the callbacks on the main thread, because they
        // update the adapter and the refresh layout.
        HttpClient.Builder.getZkdsBuilder().listMyCourse2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<CourseBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<CourseBean>> bean) {
                        // Page 1 means a refresh, so the old items are dropped. For example, after
                        // three load-mores at 10 rows each the list holds 30 items, and a
                        // pull-to-refresh replaces all 30 with the new first page.
                        if (page == 1) {
                            courses.clear();
                        }
                        List<CourseBean> listData = bean.data.rows;
                        // A null row list adds nothing, but the adapter is still notified and the
                        // refresh still finished.
                        if (listData != null) {
                            courses.addAll(listData);
                        }
                        adapter.notifyDataSetChanged();
                        // Ends the refresh or load-more indicator. The error path does the same,
                        // so the layout never stays stuck loading.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<CourseBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                        // Undoes the increment from onLoadMore. For example, page 2 becomes 3, the
                        // request fails, and page returns to 2, so the next load-more asks for
                        // page 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }
}
