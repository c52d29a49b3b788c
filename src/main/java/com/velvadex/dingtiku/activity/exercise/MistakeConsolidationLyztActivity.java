/*
 * Lists the current user's wrong-answer tests for the stored course, unsolved or solved depending
 * on the bundle's solve flag, with pull-to-refresh and load-more paging. onCreate reads solve and
 * model, hands the shared items list to the adapter and starts a refresh; the refresh listener
 * drives loadErrorTests, which fills items page by page. Tapping a row runs openTest, which
 * fetches that test's questions, stores the test in the application object and opens ZuotiActivity
 * with request code 200; a RESULT_OK return reloads the list from page 1.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CtggLyztAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.base.MyApplication;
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

/**
 * @desc 包含已解决和待解决的错题
 */
public class MistakeConsolidationLyztActivity extends BaseActivity<ActivityCtggRefreshRvlistBinding> {
    /**
     * Flattened rows given to the adapter at construction; afterwards it is only cleared and
     * appended in place, followed by notifyDataSetChanged.
     */
    private List<TestInfoBean> items = new ArrayList<>();
    private CtggLyztAdapter adapter;
    /**
     * solve is sent with every listErrorTest and listError request; "0" gives the 待解决 title, any
     * other value 已解决. model is passed to listErrorTest as read.
     */
    private String solve, model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctgg_refresh_rvlist);
        // The caller must supply a "bundle" extra holding the "solve" and "model" strings.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        solve = bundle.getString("solve");
        model = bundle.getString("model");
        if (solve.equals("0")) {
            setTitle("待解决");
        } else {
            setTitle("已解决");
        }
        showSuccess();
        bindingView.layoutSolev.setVisibility(View.GONE);
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CtggLyztAdapter(this, this.items);
        bindingView.rvList.setAdapter(adapter);
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadErrorTests();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Back to the first page so the success handler clears items before adding rows.
                page = 1;
                loadErrorTests();
            }
        });
        // The first load goes through onRefresh, so page is reset to 1 before loadErrorTests runs.
        bindingView.refresh.startRefresh();
        adapter.setOnItemClickListener((view, bean, layoutPosition) -> {
            openTest(bean);
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 200 is openTest's request code; any other return leaves the current list and page as
        // they are.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            bindingView.refresh.startRefresh();
        }
    }

    /**
     * Requests the current page using the courseInfoId saved in SpUtil, or an empty string if none
     * is saved. Each root entry's children are appended, not the entries themselves: two roots
     * holding 3 and 2 children add 5 rows. page moves on only after a success, so the next
     * load-more after an error asks for the same page again.
     */
    private void loadErrorTests() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder()
                .listErrorTest(page, rows, UserBean.getUserId(), courseInfoId, model, solve)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data) {
                        bindingView.refresh.finish();
                        // An empty first page clears the list, shows the empty state and returns
                        // before page is advanced, so page stays 1.
                        if (page == 1) {
                            items.clear();
                            if (data.data == null || data.data.root == null || data.data.root.isEmpty()) {
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                return;
                            }
                        }
                        // An empty later page still falls through, so page is advanced.
                        if (null != data.data && null != data.data.root) {
                            for (TestInfoBean item : data.data.root) {
                                items.addAll(item.children);
                            }

                        }
                        adapter.notifyDataSetChanged();
                        page++;
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data, Throwable e) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }

    /**
     * Fetches the tapped test's questions with the same solve value and sets them on
     * bean.questions. The bean is stored in the application object, while the bundle carries only
     * testId and the two mode numbers. Nothing opens if the request fails.
     */
    private void openTest(TestInfoBean bean) {
        HttpClient.Builder.getZkdsBuilder()
                .listError(UserBean.getUserId(), bean.id, solve)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<List<QuestionsBean>> data) {
                        bean.questions = data.data;
                        ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(bean);
                        Bundle bundle = new Bundle();
                        bundle.putInt("modelQusetion", 1);
                        bundle.putInt("model", 4);
                        bundle.putString("testId", bean.id);
                        changeViewForResult(ZuotiActivity.class, bundle, 200);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<QuestionsBean>> data, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    /**
     * Public way to reload from page 1 through the onRefresh callback.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

}
