/*
 * Shows a pull-to-refresh, paged list of test papers that hold the user's wrong answers, filtered
 * by the solve state and model passed in the launching bundle, and opens a paper's wrong questions
 * for practice. Starting a refresh in onCreate fires onRefresh, which resets the page counter and
 * calls loadTests. Load-more calls loadTests with the counter left where the last success put it.
 * Tapping an item toggles its expanded state in spreadMap, while the adapter's
 * setOnClickTwoItemListener callback calls openQuestions, which fetches the questions, stores the
 * paper on the application object and starts ZuotiActivity for a result; a successful return
 * reloads the list from page one.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.app.Activity;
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
import com.velvadex.dingtiku.base.MyApplication;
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

public class MistakeConsolidationZjlxActiivty extends BaseActivity<ActivityCtggRefreshRvlistBinding> {

    public GtggZjlxOneAdapter adapter;
    /**
     * Backing list for the adapter; loadTests clears and refills it in place rather than replacing
     * it, then notifies the adapter.
     */
    public List<TestInfoBean> testInfos = new ArrayList<>();
    /**
     * Sent unchanged with both server calls; "0" selects the unsolved title and any other value
     * the solved one.
     */
    public String solveState;
    public String modelType;
    /**
     * Expanded rows keyed by adapter position, where a present key means expanded; it is cleared
     * on every page-one load, so a reload collapses all rows.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctgg_refresh_rvlist);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Requires the intent to carry a "bundle" extra with a non-null "solve" value, because it
        // is dereferenced just below.
        solveState = bundle.getString("solve");
        modelType = bundle.getString("model");

        if (solveState.equals("0")) {
            setTitle("待解决");
        } else {
            setTitle("已解决");
        }
        showSuccess();
        //隐藏已解决一键解决控件
        bindingView.layoutSolev.setVisibility(View.GONE);

        //设置刷新控件
        bindingView.refresh.setFloatRefresh(true);

        //设置RecycleView
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GtggZjlxOneAdapter(this, testInfos);
        bindingView.rvList.setAdapter(adapter);
        setupListeners();
        // Must come after setupListeners so the refresh callback is already set; it triggers the
        // first loadTests with page 1.
        bindingView.refresh.startRefresh();
        // Only this callback opens the question page; the plain item click set in setupListeners
        // just toggles expansion.
        adapter.setOnClickTwoItemListener((v, t, pos) -> openQuestions(t));
    }

    private void loadTests() {
        // Course id saved in preferences; an empty string is sent when none is stored.
        String subjectId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listErrorTest(page, rows,
                UserBean.getUserId(), subjectId, modelType, solveState).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
            @Override
            public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> basePageBeanBaseObjBean, Throwable throwable) {
                bindingView.refresh.finish();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> basePageBeanBaseObjBean) {
                bindingView.refresh.finish();
                // Page one replaces the list: both the rows and the expansion map are cleared
                // before anything is added.
                if (page == 1) {
                    testInfos.clear();
                    spreadMap.clear();
                    if (basePageBeanBaseObjBean.data == null || basePageBeanBaseObjBean.data.root == null || basePageBeanBaseObjBean.data.root.isEmpty()) {
                        //没有数据
                        adapter.notifyDataSetChanged();
                        // Returns before page++, so the counter stays at 1 and a later load-more
                        // asks for page one again.
                        showEmpty();
                        return;
                    }
                }
                // On later pages a null data or root adds nothing, but page still advances.
                if (basePageBeanBaseObjBean.data != null && basePageBeanBaseObjBean.data.root != null) {
                    testInfos.addAll(basePageBeanBaseObjBean.data.root);
                }
                adapter.notifyDataSetChanged();
                // Advances only after a successful response, and on error the counter is left
                // alone so load-more retries the same page; e.g. a refresh fetches page 1 and sets
                // 2, then the next load-more fetches 2 and sets 3.
                page++;
            }

        });
    }

    //加载该试卷的错题并进入做题页
    private void openQuestions(TestInfoBean beans) {

        HttpClient.Builder.getZkdsBuilder().listError(UserBean.getUserId(),
                beans.id, solveState).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(this, true) {
            // On failure the message is shown and the question page is not opened.
            @Override
            public void onHandleError(int code, String msg, BaseObjBean<List<QuestionsBean>> questionsBeanBaseObjBean, Throwable throwable) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onHandleSuccess(int code, String msg, BaseObjBean<List<QuestionsBean>> questionsBeanBaseObjBean) {
                beans.questions = questionsBeanBaseObjBean.data;
                // Integer.parseInt throws NumberFormatException if the id is not a decimal
                // integer, and that happens before the question page is started.
                beans.testId = Integer.parseInt(beans.id);
                ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(beans);
                Bundle bundle = new Bundle();
                bundle.putInt("modelQusetion", 1);
                bundle.putInt("model", 4);
                //试卷id
                bundle.putString("testId", beans.id);
                // Request code 200 is the one onActivityResult checks before reloading the list.
                changeViewForResult(ZuotiActivity.class, bundle, 200);
            }
        });
    }


    private void setupListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes loadTests replace the list instead of appending to it.
                page = 1;
                loadTests();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadTests();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean testInfoBean, int position) {
                // Toggle: a present key is removed and an absent one is set to true, so tapping
                // row 2 twice leaves it collapsed; the whole map is then handed to the adapter.
                if (spreadMap.get(position) != null) {
                    spreadMap.remove(position);
                } else {
                    spreadMap.put(position, true);
                }
                adapter.setSpreadMap(spreadMap);
            }
        });

    }

    /**
     * Handle the result returned from the question page.
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        结果数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the request-200 launch reloads; any other result leaves the list as
        // it is.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            //提交了试卷，刷新列表
            bindingView.refresh.startRefresh();
        }
    }

    /**
     * Public entry that triggers the same page-one reload as a pull-down.
     */
    public void startRefresh() {
        bindingView.refresh.startRefresh();
    }

}
