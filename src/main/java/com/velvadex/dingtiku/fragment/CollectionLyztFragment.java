/*
 * Lists the user's collected tests for one model type, using pull-to-refresh and load-more paging,
 * and opens a chosen test in ZuotiActivity with its collected questions. newInstance stores the
 * model type in the arguments, onCreate reads it back, and onActivityCreated builds the adapter
 * over testList and starts the first refresh. Each refresh or load-more calls loadCollectTests
 * with the page counter from BaseFragment. Each returned entry is flattened, so only its children
 * become rows.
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
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.adapter.CtggLyztAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CollectionLyztFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    /**
     * Argument key that newInstance writes and onCreate reads.
     */
    public static final String ARG_MODEL_TYPE = "arg_model_type";

    /**
     * Shared with the adapter. It is cleared only when page 1 loads with data.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    /**
     * Stays null if the fragment was created without arguments; it is sent unchanged as the
     * request's model type.
     */
    public String modelType;

    public CtggLyztAdapter adapter;
    public static CollectionLyztFragment newInstance(String modelType) {
        CollectionLyztFragment fragment = new CollectionLyztFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODEL_TYPE, modelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            modelType = arguments.getString(ARG_MODEL_TYPE);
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
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page to 1 makes the next successful response replace the list instead
                // of appending to it.
                page = 1;
                loadCollectTests();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the current page value, which the last successful load already advanced.
                loadCollectTests();
            }
        });

        // The refresh listener is set first, so this initial refresh reaches loadCollectTests.
        bindingView.refresh.startRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean data, int position) {
                openTest(data);
            }
        });
    }

    public final void loadCollectTests() {

        // The course id saved under "courseInfoId" scopes the request; if nothing is saved, the
        // default "" is sent.
        String moduleUnit = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listCollectTest(page,
                rows,
                UserBean.getUserId(),
                moduleUnit, modelType
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result) {
                        bindingView.refresh.finish();
                        // An empty first page shows the empty state and returns before clearing.
                        // The old rows stay in testList, and page stays at 1.
                        if (page == 1) {
                            if (result.data.root == null || result.data.root.size() == 0) {
                                showEmpty();
                                return;
                            }

                            testList.clear();

                        }
                        if (result.data.root != null) {
                            // Flattens one level: two entries with 3 and 2 children give 5 rows,
                            // and the entries themselves are not added.
                            for (TestInfoBean x : result.data.root) {
                                testList.addAll(x.children);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Advanced only on success, so after an error the next load-more asks for
                        // the same page again.
                        page++;
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result, Throwable e) {
                        // On failure the spinner is stopped too, so the layout can be pulled
                        // again.
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }
    /**
     * Fetches the collected questions for this test and attaches them to the bean. testId comes
     * from parsing the string id, so the id must be numeric. The bean goes on the application
     * object; the bundle carries only the two mode values and testId. The activity starts with
     * request code 200.
     */
    public final void openTest(TestInfoBean testInfoBean){
        HttpClient.Builder.getZkdsBuilder().listCollect(UserBean.getUserId(),testInfoBean.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(getActivity(),true) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseObjBean<List<QuestionsBean>> result) {
                testInfoBean.questions = result.data;
                testInfoBean.testId=Integer.parseInt(testInfoBean.id);
                ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfoBean);
                Bundle bundle = new Bundle();
                bundle.putInt("modelQusetion", 1);
                bundle.putInt("model", 5);
                bundle.putString("testId",testInfoBean.id);

                changeViewForResult(ZuotiActivity.class, bundle, 200);
            }

            @Override
            public void onHandleError(int code, String msg, BaseObjBean<List<QuestionsBean>> result, Throwable e) {
                ToastUtil.showToast(msg);
            }
        });

    }
    /**
     * Lets the host reload the list from outside the fragment.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }
}
