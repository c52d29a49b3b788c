/*
 * Shows a paged, pull-to-refresh list of note tests for the fixed model type "01", where each row
 * can expand and each inner entry opens an exercise. onActivityCreated builds the list, calls
 * bindListeners and starts a refresh. The refresh calls requestTests, which appends top-level
 * entries to items. A row tap toggles that position in spreadMap and pushes the map to the
 * adapter. The adapter's second-level click calls startExercise, which loads that test's note
 * questions, stores the item on the application object and launches ZuotiActivity.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.adapter.GtggZjlxOneAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteZjlxFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    public NoteZjlxFragment() {

    }

    @Override
    public int setContent() {

        return R.layout.activity_refresh_rvlist;
    }

    /**
     * Holds the top-level entries exactly as each page returns them; their children are not
     * expanded into this list.
     */
    public List<TestInfoBean> items = new ArrayList<>();
    public GtggZjlxOneAdapter adapter;
    /**
     * Records which row positions are expanded: a position is present, mapped to true, only while
     * expanded.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GtggZjlxOneAdapter(getActivity(), items);
        bindingView.rvList.setAdapter(adapter);
        // Must run after the adapter is created, because it registers click listeners on it, and
        // before startRefresh, so the refresh listener already exists.
        bindListeners();
        bindingView.refresh.startRefresh();
    }

    private void requestTests() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        // The model type is fixed to "01" here, unlike a fragment configured through arguments.
        HttpClient.Builder.getZkdsBuilder().listNoteTest(page, rows, UserBean.getUserId(), courseInfoId, "01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(getActivity()) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> baseObjBeans, Throwable throwable) {

                        // Ends the refresh animation on failure; page is not advanced, so the next
                        // load-more asks for the same page again.
                        bindingView.refresh.finish();
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<TestInfoBean>> baseObjBeans) {
                        bindingView.refresh.finish();
                        // On page 1, an empty or null result shows the empty view and keeps the
                        // previous items and expansion state.
                        if (page == 1) {
                            if (baseObjBeans.data.root == null || baseObjBeans.data.root.size() == 0) {
                                showEmpty();
                                return;
                            }
                            items.clear();
                            // Expansion flags are keyed by position, so they are cleared along
                            // with items; otherwise old expanded rows would map onto new data.
                            spreadMap.clear();
                        }
                        if (baseObjBeans.data.root != null) {
                            // Unlike the flattening variant, the whole entries are added, and
                            // their children appear only through the adapter's expanded rows.
                            items.addAll(baseObjBeans.data.root);
                        }
                        adapter.notifyDataSetChanged();
                        // A successful page 1 leaves page at 2, so the next load-more fetches page
                        // 2.
                        page++;

                    }
                });

    }

    /**
     * Loads the note questions for the chosen test. On success it attaches them to the item,
     * stores the item on the application object and opens ZuotiActivity with request code 200.
     */
    private void startExercise(TestInfoBean item) {
        HttpClient.Builder.getZkdsBuilder().listTestNotes(UserBean.getUserId(), "" + item.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(getActivity(), true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<QuestionsBean>> listBaseObjBean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<List<QuestionsBean>> listBaseObjBean) {
                        // The activity gets the questions through the stored item; the bundle
                        // carries only the test id and the two mode numbers.
                        item.questions = listBaseObjBean.data;
                        ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(item);
                        Bundle bundle = new Bundle();
                        bundle.putInt("modelQusetion", 2);
                        bundle.putInt("model", 8);
                        bundle.putString("testId", item.id);
                        changeViewForResult(ZuotiActivity.class, bundle, 200);
                    }

                });
    }

    /**
     * Public hook for a host to force a reload; bindingView must already be bound.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

    /**
     * Installs three listeners: refresh and load-more share requestTests, and the two adapter
     * callbacks split between opening an exercise and toggling expansion.
     */
    private void bindListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestTests();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down resets paging so the success handler replaces items instead of
                // appending.
                page = 1;
                requestTests();
            }
        });
        // The second-level click starts an exercise with whatever item the adapter passes,
        // typically an entry inside an expanded row.
        adapter.setOnClickTwoItemListener(new GtggZjlxOneAdapter.OnClickTwoItemListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean item, int position) {
                startExercise(item);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean item, int position) {
                // Toggle: tapping position 3 once stores 3→true (expanded); tapping it again
                // removes 3 (collapsed).
                if (spreadMap.get(position) != null) {
                    //之前有数据
                    spreadMap.remove(position);
                } else {
                    spreadMap.put(position, true);
                }
                // The same map instance is handed back each time, so the adapter sees the updated
                // expansion state.
                adapter.setSpreadMap(spreadMap);
            }
        });
    }
}
