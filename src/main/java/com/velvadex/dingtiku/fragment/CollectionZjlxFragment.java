/*
 * Lists the collected tests for model type "01" as groups that expand on click; tapping a
 * second-level item opens that test in ZuotiActivity with its collected questions. Paging works
 * the same way as the flattened list: a refresh resets page to 1, and load-more appends.
 * spreadMap, shared with the adapter, records which group positions are expanded and is emptied
 * whenever page 1 reloads with data. Returning from ZuotiActivity with a success result for
 * request 200 refreshes the list.
 */
package com.velvadex.dingtiku.fragment;

import android.content.Intent;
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

public class CollectionZjlxFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    public List<TestInfoBean> testList = new ArrayList<>();
    /**
     * Maps a position reported by the adapter to true while that group is expanded; a position
     * with no entry is collapsed.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();
    public GtggZjlxOneAdapter adapter;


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
        adapter = new GtggZjlxOneAdapter(getActivity(), testList);
        // The adapter gets this same map instance, so the toggles below act on the map the adapter
        // holds.
        adapter.setSpreadMap(spreadMap);
        bindingView.rvList.setAdapter(adapter);
        // Listeners are bound before the first refresh starts, so that refresh reaches
        // loadCollectTests.
        bindListeners();
        bindingView.refresh.startRefresh();
    }

    private void bindListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadCollectTests();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadCollectTests();
            }
        });

        // Clicks on second-level items open the test; clicks on a group only expand or collapse
        // it.
        adapter.setOnClickTwoItemListener(new GtggZjlxOneAdapter.OnClickTwoItemListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean testInfoBean, int position) {
                openTest(testInfoBean);

            }
        });
        // Toggles the expanded state of the clicked group
        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean data, int position) {
                // Clicking position 2 with no entry adds 2 → true; clicking again removes it.
                // Passing the map back tells the adapter to redraw.
                if (spreadMap.get(position) != null) {
                    spreadMap.remove(position);
                } else {
                    spreadMap.put(position, true);
                }
                adapter.setSpreadMap(spreadMap);
            }
        });
    }

    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

    private void openTest(TestInfoBean testInfoBean){
        // Attaches the fetched questions to the bean and parses the string id into testId, so the
        // id must be numeric. The bean goes on the application object, and the activity starts
        // with request code 200, which onActivityResult checks.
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
    public final void loadCollectTests() {

        // The course id saved under "courseInfoId" scopes the request; if nothing is saved, "" is
        // sent.
        String moduleUnit = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listCollectTest(page,
                rows,
                UserBean.getUserId(),
                moduleUnit,
                "01"
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result) {
                        bindingView.refresh.finish();
                        // An empty first page shows the empty state and returns, leaving the old
                        // rows and expanded marks in place.
                        if (page == 1) {
                            if (result.data.root == null || result.data.root.size() == 0) {
                                showEmpty();
                                return;
                            }
                            testList.clear();
                            // Positions from the previous list would point at different groups in
                            // the new one, so all expanded marks are dropped.
                            spreadMap.clear();

                        }
                        if (result.data.root != null) {
                            testList.addAll(result.data.root);
                        }
                        adapter.notifyDataSetChanged();
                        // Advanced only on success, so a failed load-more retries the same page.
                        page++;
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result, Throwable e) {
                        bindingView.refresh.finish();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 200 matches the request code used in openTest. Any other
        // result leaves the list as it is.
        if (resultCode==-1&&requestCode==200){
            bindingView.refresh.startRefresh();
        }

    }
}
