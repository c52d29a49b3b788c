/*
 * Shows one level of question groups for a course, fetched page by page from the server, and lets
 * the user expand a group or open one of its child items. The launching bundle supplies a model
 * string and a type number, and the type picks which of three list requests is used: error,
 * collected or noted questions. onCreate links the adapter to testList and the listeners, then
 * starts the refresh layout. A refresh sets page to 1 and calls the selected loader, while
 * load-more calls it again with the current page. Each loader appends to testList and advances
 * page, and an OK result from QuestionDeleteActivity is passed back to this screen's caller and
 * triggers a reload.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.GtggZjlxOneAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCtggRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MistakeConsolidationSelectZjlxActiivty extends BaseActivity<ActivityCtggRefreshRvlistBinding> {
    /**
     * Filter string from the launching bundle, sent with every list request and forwarded as
     * "modelType" when a child item is opened.
     */
    public String model;

    /**
     * Selects the loader: 1 means error list, 2 collected, 3 noted; any other value makes refresh
     * and load-more call nothing, so nothing in this class finishes the refresh animation.
     */
    public int type;

    /**
     * The adapter holds this same list object, so loaders change it in place and then notify the
     * adapter instead of passing it a new list.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    public GtggZjlxOneAdapter adapter;
    /**
     * Expanded state keyed by adapter position, where a present entry means expanded; it is
     * cleared on every page-1 load so old positions do not carry over to new data.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();

    /**
     * Always "0" in this class and sent only with the error-list request.
     */
    public String errorKind= "0";

    /**
     * Lets other code start the same refresh path used when the screen opens, which reloads from
     * page 1.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

    /**
     * 错题列表
     */
    private void loadErrorTests() {
        // Falls back to an empty string when no course id has been stored.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        Observable<BaseObjBean<BasePageBean<TestInfoBean>>> observable = HttpClient.Builder.getZkdsBuilder().listErrorTest(page, rows, UserBean.getUserId(), courseInfoId,model,errorKind);
        // The request runs on an IO thread and its callbacks run on the main thread, which lets
        // them touch views and the adapter.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result, Throwable throwable) {
                        // Stops the loading indicator on failure; page is left unchanged, so the
                        // next load-more asks for the same page again.
                        bindingView.refresh.finish();
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result) {
                        bindingView.refresh.finish();
                        // Page 1 means a fresh load: earlier rows are dropped, and an empty first
                        // page shows the empty state and returns before page is incremented, so
                        // page stays 1.
                        if (page == 1) {
                            testList.clear();
                            spreadMap.clear();
                            if (result.data == null || result.data.root == null || result.data.root.isEmpty()) {
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                return;
                            }
                        }

                        // For later pages a null or empty root adds nothing, but page still
                        // advances; for example, if page 3 returns ten rows they are appended and
                        // page becomes 4.
                        if (result.data != null && result.data.root != null) {
                            testList.addAll(result.data.root);
                        }

                        adapter.notifyDataSetChanged();
                        page++;
                    }
                });

    }


    /**
     * 收藏
     */
    private void loadCollectTests() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        // Same flow as the error list, except that this request takes no errorKind.
        Observable<BaseObjBean<BasePageBean<TestInfoBean>>> observable = HttpClient.Builder.getZkdsBuilder().listCollectTest(page, rows, UserBean.getUserId(), courseInfoId,model);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result) {
                        bindingView.refresh.finish();
                        if (page == 1) {
                            testList.clear();
                            spreadMap.clear();
                            if (result.data == null || result.data.root == null || result.data.root.isEmpty()) {
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                return;
                            }

                        }

                        if (result.data != null && result.data.root != null) {
                            testList.addAll(result.data.root);
                        }

                        adapter.notifyDataSetChanged();
                        page++;
                    }
                });
    }


    /**
     * 笔记列表
     */
    private void loadNoteTests() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        // Same flow again, using the note-list request.
        Observable<BaseObjBean<BasePageBean<TestInfoBean>>> observable = HttpClient.Builder.getZkdsBuilder().listNoteTest(page, rows, UserBean.getUserId(), courseInfoId,model);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result) {
                        bindingView.refresh.finish();
                        if (page == 1) {
                            testList.clear();
                            spreadMap.clear();
                            if (result.data == null || result.data.root == null || result.data.root.isEmpty()) {
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                return;
                            }

                        }

                        if (result.data != null && result.data.root != null) {
                            testList.addAll(result.data.root);
                        }

                        adapter.notifyDataSetChanged();
                        page++;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctgg_refresh_rvlist);

        // The intent must carry a bundle under "bundle"; if it is absent, getBundleExtra gives
        // null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        model = bundle.getString("model");
        type = bundle.getInt("type");

        setTitle("选择章节");
        showSuccess();

        bindingView.layoutSolev.setVisibility(View.GONE);

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GtggZjlxOneAdapter(MistakeConsolidationSelectZjlxActiivty.this, testList);
        bindingView.rvList.setAdapter(adapter);


        // Listeners are attached before startRefresh so that the refresh it starts reaches
        // onRefresh and loads page 1.
        bindListeners();
        bindingView.refresh.startRefresh();


        // A tap on a child row opens the delete screen with the row's id as a string and the
        // current type; request code 200 is what onActivityResult checks for.
        adapter.setOnClickTwoItemListener((option, testInfoBean, len) -> {
            Bundle bundleL = new Bundle();
            bundleL.putString("modelType", model);
            bundleL.putString("testId", String.valueOf(testInfoBean.id));
            bundleL.putInt("type", type);
            changeViewForResult(QuestionDeleteActivity.class,bundleL,200);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 200 counts: it is marked on this screen so its own caller
        // also sees a change, then the list reloads from page 1.
        if(requestCode == 200 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            bindingView.refresh.startRefresh();
        }
    }

    private void bindListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (type == 1) {
                    loadErrorTests();
                } else if (type == 2) {
                    loadCollectTests();
                } else if (type == 3) {
                    loadNoteTests();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Page must be reset before the loader runs, because the loader only clears the
                // list when page equals 1.
                page = 1;
                if (type == 1) {
                    loadErrorTests();
                } else if (type == 2) {
                    loadCollectTests();
                } else if (type == 3) {
                    loadNoteTests();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View option, TestInfoBean testInfoBean, int len) {
                // Toggles the tapped position: a first tap on position 2 stores true, a second tap
                // removes it; the same map object is then handed to the adapter.
                if (spreadMap.get(len) != null) {
                    spreadMap.remove(len);
                } else {
                    spreadMap.put(len, true);
                }
                adapter.setSpreadMap(spreadMap);
            }
        });
    }
}
