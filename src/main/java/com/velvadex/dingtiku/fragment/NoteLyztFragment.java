/*
 * Shows a pull-to-refresh, paged list of note tests for the current user, and opens an exercise
 * when a test is tapped. onCreate reads the model type from the arguments. onActivityCreated wires
 * the list and refresh listener, then starts a refresh. That refresh calls requestTests, which
 * fills the shared items list, flattening each returned entry's children into it. A tap runs
 * startExercise, which fetches that test's note questions, stores the enriched item on the
 * application object and launches ZuotiActivity for a result.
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
public class NoteLyztFragment extends BaseFragment<ActivityRefreshRvlistBinding> {
    /**
     * Bundle key shared by newInstance and onCreate, so the model type survives the fragment being
     * recreated from its arguments.
     */
    public static final String ARG_MODEL_TYPE = "arg_model_type";
    /**
     * Stays null if no arguments were set; it is sent as the last filter of listNoteTest.
     */
    public String modelType;
    /**
     * The adapter holds this same list by reference, so requestTests only mutates it and calls
     * notifyDataSetChanged instead of passing a new list.
     */
    public List<TestInfoBean> items = new ArrayList<>();
    public CtggLyztAdapter adapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so configuration must
     * travel through setArguments, as newInstance does.
     */
    public NoteLyztFragment() {

    }

    /**
     * Preferred factory: packs modelType into the arguments bundle, which onCreate unpacks before
     * any request runs.
     */
    public static NoteLyztFragment newInstance(String modelType) {
        NoteLyztFragment fragment = new NoteLyztFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODEL_TYPE, modelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {

        return R.layout.activity_refresh_rvlist;
    }


    /**
     * The order matters: the adapter and refresh listener must exist before startRefresh, because
     * starting the refresh fires onRefresh, which calls requestTests and then the adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CtggLyztAdapter(getActivity(), items);
        bindingView.rvList.setAdapter(adapter);
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the previous success already
                // advanced to the next page.
                requestTests();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts at page 1, so the success handler clears the old items
                // instead of appending.
                page = 1;
                requestTests();
            }
        });
        bindingView.refresh.startRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean item, int position) {
                startExercise(item);
            }
        });
    }

    /**
     * Fetches one page for the user, stored course and modelType. page is advanced only on
     * success, so a failed load-more retries the same page.
     */
    public final void requestTests() {
        // Falls back to an empty course id when none has been saved.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listNoteTest(page, rows, UserBean.getUserId(), courseInfoId, modelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(getActivity()) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> baseObjBeans, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        // Stops the refresh or load-more animation even on failure, so the layout
                        // is not left spinning.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<TestInfoBean>> baseObjBeans) {
                        bindingView.refresh.finish();
                        // On the first page, an empty or null result switches to the empty view
                        // and returns early, leaving the old items and page unchanged.
                        if (page == 1) {
                            if (baseObjBeans.data.root == null || baseObjBeans.data.root.size() == 0) {
                                showEmpty();
                                return;
                            }
                            // Clearing happens only after non-empty data is confirmed, so a
                            // refresh with no data does not blank the list before showEmpty.
                            items.clear();
                        }
                        if (baseObjBeans.data.root != null) {
                            // Each top-level entry contributes its children, not itself, so the
                            // list shows the nested tests.
                            for (TestInfoBean child : baseObjBeans.data.root) {
                                items.addAll(child.children);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // For example, a refresh loads page 1 and sets page to 2; the next
                        // load-more asks for page 2. A later page with no root still advances the
                        // counter.
                        page++;

                    }
                });

    }
    /**
     * Runs when a list item is tapped: loads that test's note questions, then opens the exercise
     * screen.
     */
    public final void startExercise(TestInfoBean item) {
        HttpClient.Builder.getZkdsBuilder().listTestNotes(UserBean.getUserId(), "" + item.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(getActivity(), true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<QuestionsBean>> listBaseObjBean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<List<QuestionsBean>> listBaseObjBean) {
                        // The questions are attached to the tapped item, and the item is stored on
                        // the application object; the bundle below carries only the test id and
                        // mode numbers.
                        item.questions = listBaseObjBean.data;
                        ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(item);
                        Bundle bundle = new Bundle();
                        bundle.putInt("modelQusetion", 2);
                        bundle.putInt("model", 8);
                        bundle.putString("testId", item.id);
                        // Opened for a result with request code 200.
                        changeViewForResult(ZuotiActivity.class, bundle, 200);
                    }

                });
    }

    /**
     * Runs before onActivityCreated, so modelType is set before the first requestTests uses it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            modelType = args.getString(ARG_MODEL_TYPE);
        }
    }
    /**
     * Public hook that lets a host trigger the same reload as a pull-down; bindingView must
     * already be bound.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }
}
