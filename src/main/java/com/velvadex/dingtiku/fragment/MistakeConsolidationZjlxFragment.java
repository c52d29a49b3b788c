/*
 * Lists the error tests for the fixed model "01" as expandable groups in a pull-to-refresh list,
 * with two header counters for the solve flags "0" and "1". bindListeners wires a pull refresh to
 * reset page and call loadErrorCount and loadTestPage, and wires load-more to call only
 * loadTestPage. loadTestPage appends whole groups to testList, which GtggZjlxOneAdapter shares.
 * Tapping a group toggles its entry in expandedMap, and tapping a second-level item runs
 * loadQuestions, which fetches the questions and opens ZuotiActivity. Screens opened with request
 * code 200 restart the refresh when they return RESULT_OK.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.MistakeConsolidationZjlxActiivty;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.adapter.GtggZjlxOneAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCtggRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MistakeConsolidationZjlxFragment extends BaseFragment<ActivityCtggRefreshRvlistBinding> {

    public GtggZjlxOneAdapter adapter;
    /**
     * Holds the returned groups as they are, not flattened into their children, and is shared by
     * reference with the adapter.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    /**
     * Expansion state keyed by adapter position: a present key means expanded, and the stored
     * value is always true. Because keys are positions, the map is cleared whenever the list is
     * rebuilt from page 1.
     */
    public Map<Integer, Boolean> expandedMap = new HashMap<>();

    @Override
    public int setContent() {
        return R.layout.activity_ctgg_refresh_rvlist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GtggZjlxOneAdapter(getActivity(), testList);
        bindingView.rvList.setAdapter(adapter);

        // Binds the listeners before startRefresh, so the first load goes through onRefresh.
        bindListeners();
        bindingView.refresh.startRefresh();

        // Second-level taps open the questions, and group taps only toggle expansion in
        // bindListeners.
        adapter.setOnClickTwoItemListener(new GtggZjlxOneAdapter.OnClickTwoItemListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean bean, int position) {
                loadQuestions(bean);
            }
        });
        bindingView.layoutDjj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("solve", "0");
                // The model is fixed at "01" here and in every request of this fragment. solve is
                // "0" here and "1" for layoutYxm.
                data.putString("model", "01");
                changeViewForResult(MistakeConsolidationZjlxActiivty.class, data, 200);
            }
        });
        bindingView.layoutYxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("solve", "1");
                data.putString("model", "01");
                changeViewForResult(MistakeConsolidationZjlxActiivty.class, data, 200);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 covers the solve screens and ZuotiActivity, so a RESULT_OK return from either
        // reruns the full refresh.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            bindingView.refresh.startRefresh();
        }
    }

    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, only the counters are fetched again and the list is
        // left untouched.
        if (!hidden) {
            loadErrorCount();
        }
    }

    private void loadTestPage() {
        String courseid = (String) SpUtil.get("courseInfoId", "");
        // Each request asks for up to 999 groups per page.
        rows = 999;
        HttpClient.Builder.getZkdsBuilder().listErrorTest(page, rows, UserBean.getUserId(), courseid, "01", "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(getActivity()) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<TestInfoBean>> obj) {
                // Stops the indicator before the early return below can skip it.
                bindingView.refresh.finish();

                // A page-1 load rebuilds the list, so old expansion entries would point at the
                // wrong rows, and both are cleared together. An empty result stops here with page
                // still at 1.
                if (page == 1) {
                    testList.clear();
                    expandedMap.clear();
                    if (obj.data == null || obj.data.root == null || obj.data.root.isEmpty()) {
                        adapter.notifyDataSetChanged();
                        showSuccess();
                        return;
                    }
                }

                if (obj.data != null && obj.data.root != null) {
                    // Groups are appended as they are. For example, a page with 4 groups adds 4
                    // top-level rows no matter how many tests they contain.
                    testList.addAll(obj.data.root);
                }

                adapter.notifyDataSetChanged();
                // Only a successful load advances page. A refresh loads page 1 and leaves 2 for
                // the next load-more, while an error leaves page unchanged so the same page is
                // retried.
                page++;
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<BasePageBean<TestInfoBean>> obj, Throwable throwable) {
                bindingView.refresh.finish();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * The Bundle carries only the id and mode flags, and ZuotiActivity gets the fetched questions
     * through the application object.
     */
    private void loadQuestions(TestInfoBean bean) {
        HttpClient.Builder.getZkdsBuilder().listError(UserBean.getUserId(), bean.id, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(getActivity(), true) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<List<QuestionsBean>> obj) {
                bean.questions = obj.data;
                // bean.id must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                bean.testId = Integer.parseInt(bean.id);
                ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(bean);

                Bundle data = new Bundle();
                data.putInt("modelQusetion", 1);
                data.putInt("model", 4);
                data.putString("testId", bean.id);
                // Request code 200 means that finishing with RESULT_OK triggers a refresh here.
                changeViewForResult(ZuotiActivity.class, data, 200);
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<List<QuestionsBean>> obj, Throwable throwable) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Errors are ignored, so the two counters keep their previous text.
     */
    private void loadErrorCount() {
        String courseid = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().countError(UserBean.getUserId(), courseid, "01").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<ParamBean>>(getActivity(), true) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<ParamBean> obj) {
                bindingView.tvDjjCount.setText(String.valueOf(obj.data.noSolve));
                bindingView.tvYxmshuliang.setText(String.valueOf(obj.data.solve));
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<ParamBean> obj, Throwable throwable) {

            }
        });
    }

    /**
     * Called from onActivityCreated before startRefresh, so the refresh listener is in place for
     * the first load.
     */
    private void bindListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The counters are requested before the list. The two calls run independently, so
                // either may finish first.
                page = 1;
                loadErrorCount();
                loadTestPage();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadTestPage();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean bean, int position) {
                // toggle the expanded state of the tapped item
                if (expandedMap.get(position) != null) {
                    // For example, tapping position 2 stores 2 -> true, and tapping it again
                    // removes the key.
                    expandedMap.remove(position);
                } else {
                    expandedMap.put(position, true);
                }
                // Called on every toggle so the adapter picks up the current expansion state.
                adapter.setSpreadMap(expandedMap);
            }
        });
    }

}
