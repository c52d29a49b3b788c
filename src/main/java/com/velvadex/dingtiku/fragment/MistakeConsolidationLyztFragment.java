/*
 * Shows the error tests returned by listErrorTest for one model type in a pull-to-refresh list,
 * plus two header counters for the solve flags "0" and "1". A pull refresh resets page to 1 and
 * calls both loadErrorTests and loadErrorCount, while load-more calls only loadErrorTests.
 * loadErrorTests flattens each returned group's children into testList, which CtggLyztAdapter
 * shares. Tapping a test runs openQuestions, which fetches its questions, stores the enriched bean
 * on the application object and opens ZuotiActivity. The model type comes from the arguments set
 * by newInstance and is read in onCreate, so it is in place before the first request.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.MistakeConsolidationLyztActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.adapter.CtggLyztAdapter;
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
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MistakeConsolidationLyztFragment extends BaseFragment<ActivityCtggRefreshRvlistBinding> {

    /**
     * Bundle key under which newInstance stores the model type and onCreate reads it back.
     */
    public static final String MODEL_TYPE_ARG = "arg_model_type";

    /**
     * Sent with every list and count request and to the solve screens; it stays null if the
     * fragment was created without arguments.
     */
    public String modelType;

    public CtggLyztAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    public List<TestInfoBean> testList = new ArrayList<>();

    /**
     * Passing the type through arguments rather than a constructor lets Android restore it when it
     * recreates the fragment.
     */
    public static MistakeConsolidationLyztFragment newInstance(String modelType) {
        MistakeConsolidationLyztFragment fragment = new MistakeConsolidationLyztFragment();
        Bundle args = new Bundle();
        args.putString(MODEL_TYPE_ARG, modelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_ctgg_refresh_rvlist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            modelType = args.getString(MODEL_TYPE_ARG);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CtggLyztAdapter(getActivity(), testList);
        bindingView.rvList.setAdapter(adapter);

        // A pull refresh restarts at page 1 and reloads both the list and the counters; load-more
        // only fetches the next page and leaves the counters alone.
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadErrorTests();
                loadErrorCount();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadErrorTests();
            }
        });
        // Called after the listener is set, so the first load goes through onRefresh above.
        bindingView.refresh.startRefresh();

        adapter.setOnItemClickListener((view, bean, position) -> openQuestions(bean));

        // Both header areas open the same screen and differ only in solve, "0" here and "1" below.
        // Request code 200 ties the result back to onActivityResult.
        bindingView.layoutDjj.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("solve", "0");
            data.putString("model", modelType);
            changeViewForResult(MistakeConsolidationLyztActivity.class, data, 200);
        });
        bindingView.layoutYxm.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("solve", "1");
            data.putString("model", modelType);
            changeViewForResult(MistakeConsolidationLyztActivity.class, data, 200);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is used for the solve screens and for ZuotiActivity, so a RESULT_OK return from
        // any of them reruns the full refresh.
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
        // When the fragment is shown again, only the counters are fetched again and the list stays
        // as it is.
        if (!hidden) {
            loadErrorCount();
        }
    }

    private void loadErrorTests() {
        String courseid = (String) SpUtil.get("courseInfoId", "");
        // Each request asks for up to 999 groups per page.
        rows = 999;
        HttpClient.Builder.getZkdsBuilder().listErrorTest(page, rows, UserBean.getUserId(), courseid, modelType, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(getActivity()) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<TestInfoBean>> obj) {
                // Stops the refresh or load-more indicator before the early return below can skip
                // it.
                bindingView.refresh.finish();

                // Page 1 means a fresh refresh, so the old rows are dropped. An empty result ends
                // here with an empty list and page still at 1.
                if (page == 1) {
                    testList.clear();
                    if (obj.data == null || obj.data.root == null || obj.data.root.isEmpty()) {
                        adapter.notifyDataSetChanged();
                        showSuccess();
                        return;
                    }
                }
                // each returned group carries its tests as children
                if (obj.data != null && obj.data.root != null) {
                    // Groups are flattened so the adapter sees only the tests. For example, groups
                    // with 3 and 2 children give 5 rows.
                    for (TestInfoBean bean : obj.data.root) {
                        testList.addAll(bean.children);
                    }
                }

                adapter.notifyDataSetChanged();
                // Advances only after a success. The first refresh loads page 1 and leaves 2, so
                // the next load-more asks for page 2. An error leaves page unchanged, so a retry
                // asks for the same page.
                page++;
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<BasePageBean<TestInfoBean>> obj, Throwable throwable) {
                ToastUtil.showToast(message);
                bindingView.refresh.finish();
            }
        });

    }

    /**
     * The Bundle carries only the id and mode flags, and ZuotiActivity gets the fetched questions
     * through the application object.
     */
    private void openQuestions(TestInfoBean bean) {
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
                // Request code 200 means that finishing the quiz with RESULT_OK triggers a refresh
                // here.
                changeViewForResult(ZuotiActivity.class, data, 200);
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<List<QuestionsBean>> obj, Throwable throwable) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Public so the host can refresh the counters on its own. Errors are ignored, so the counters
     * keep their last text.
     */
    public final void loadErrorCount() {
        String courseid = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().countError(UserBean.getUserId(), courseid, modelType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<ParamBean>>(getActivity(), true) {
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

}
