/*
 * Shows a chapter list for the current user and stored course in one of three modes chosen by the
 * bundle's type: wrong-answer tests (1), collected tests (2) or tests with notes (3). Refresh and
 * load-more both dispatch on type to the matching loader. Each loader fills the shared items list
 * with the same flattening and paging rules and differs only in the request it sends. Tapping a
 * row opens QuestionDeleteActivity for that test with request code 200; a RESULT_OK return reloads
 * this list and also sets RESULT_OK as this screen's own result.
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
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCtggRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择章节（错题、收藏、笔记）
 */
public class MistakeConsolidationSelectLyztActivity extends BaseActivity<ActivityCtggRefreshRvlistBinding> {
    /**
     * Flattened rows given to the adapter at construction; afterwards it is only cleared and
     * appended in place, followed by notifyDataSetChanged.
     */
    private List<TestInfoBean> items = new ArrayList<>();
    private CtggLyztAdapter adapter;
    /**
     * solve is fixed at "0", the value that titles the other screen 待解决, and only loadErrorTests
     * sends it. model comes from the bundle, is sent by all three loaders and is passed on as
     * modelType.
     */
    private String model, solve = "0";


    /**
     * Any value other than 1, 2 or 3 makes both refresh callbacks skip every loader, so no request
     * is sent.
     */
    private int type;//1，表示错题；2：表示收藏；3：表示笔记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctgg_refresh_rvlist);
        setTitle("选择章节");
        Bundle bundle;
        // The caller must supply a "bundle" extra; if it has no "type" int, type reads as 0, which
        // matches no loader.
        bundle = getIntent().getBundleExtra("bundle");
        model = bundle.getString("model");
        type = bundle.getInt("type");
        showSuccess();
        bindingView.layoutSolev.setVisibility(View.GONE);
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CtggLyztAdapter(this, this.items);
        bindingView.rvList.setAdapter(adapter);
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // Load-more reuses the current page counter, which each loader advanced after its last
            // success.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                /**错题*/
                if (type == 1) {
                    loadErrorTests();
                }
                /**收藏*/
                else if (type == 2) {
                    loadCollectTests();
                }
                /**笔记*/
                else if (type == 3) {
                    loadNoteTests();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before dispatching so whichever loader runs clears items on this first
                // page.
                page = 1;
                /**错题*/
                if (type == 1) {
                    loadErrorTests();
                }
                /**收藏*/
                else if (type == 2) {
                    loadCollectTests();
                }
                /**笔记*/
                else if (type == 3) {
                    loadNoteTests();
                }
            }
        });
        // The first load goes through onRefresh, so page is 1 when the chosen loader runs.
        bindingView.refresh.startRefresh();
        adapter.setOnItemClickListener((view, bean, layoutPosition) -> {//type 1，错题，2：收藏，3；笔记
            Bundle bundleQuestionDeleteActivity;
            bundleQuestionDeleteActivity = new Bundle();
            bundleQuestionDeleteActivity.putString("modelType", model);
            // model is sent under the key modelType here, and type is passed on unchanged.
            bundleQuestionDeleteActivity.putString("testId", String.valueOf(bean.id));
            bundleQuestionDeleteActivity.putInt("type", type);
            changeViewForResult(QuestionDeleteActivity.class, bundleQuestionDeleteActivity, 200);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // setResult keeps RESULT_OK as this screen's result, so its caller receives it whenever
        // this screen finishes, even if the user leaves later by going back.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            bindingView.refresh.startRefresh();
        }
    }

    /**错题*/
    private void loadErrorTests() {
        // courseInfoId comes from SpUtil, or an empty string if none is saved.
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
                        // Each root entry's children become rows: roots with 4 and 1 children add
                        // 5 rows. An empty later page still advances page.
                        if (data.data != null && null != data.data.root) {
                            for (TestInfoBean item : data.data.root) {
                                items.addAll(item.children);
                            }

                        }
                        adapter.notifyDataSetChanged();
                        page++;
                    }

                    // page is not advanced, so the next load-more retries the same page.
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data, Throwable e) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }

    /**收藏*/
    private void loadCollectTests() {
        // Same paging and flattening as loadErrorTests, but listCollectTest takes no solve
        // argument.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder()
                .listCollectTest(page, rows, UserBean.getUserId(), courseInfoId, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data) {
                        bindingView.refresh.finish();
                        // A missing or empty first page shows the empty state and leaves page at
                        // 1.
                        if (page == 1) {
                            items.clear();
                            if (data.data == null || data.data.root == null || data.data.root.isEmpty()) {
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                return;
                            }
                        }
                        if (data.data != null && null != data.data.root) {
                            for (TestInfoBean item : data.data.root) {
                                items.addAll(item.children);
                            }

                        }
                        adapter.notifyDataSetChanged();
                        page++;
                    }

                    // The toast shows the server message, and page stays where it was.
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data, Throwable e) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }

    /**笔记*/
    private void loadNoteTests() {
        // Same paging and flattening as the other loaders, with listNoteTest also taking no solve
        // argument.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder()
                .listNoteTest(page, rows, UserBean.getUserId(), courseInfoId, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data) {
                        bindingView.refresh.finish();
                        // A missing or empty first page shows the empty state and leaves page at
                        // 1.
                        if (page == 1) {
                            items.clear();
                            if (data.data == null || data.data.root == null || data.data.root.isEmpty()) {
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                return;
                            }
                        }
                        if (data.data != null && null != data.data.root) {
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
     * Public way to reload from page 1 through the onRefresh callback and the type dispatch.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

}
