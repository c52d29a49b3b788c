/*
 * Shows the reviews for one video course in a pull-to-refresh list, asking the server for ten per
 * request. onCreate reads the course id, attaches a CourseCommentAdapter backed by the evaluates
 * list, installs the refresh listener, turns off load-more and starts a refresh. Each refresh
 * resets the page to 1 and calls loadEvaluates. loadEvaluates requests that page and, back on the
 * main thread, replaces the list on page 1 or appends to it otherwise. It then notifies the
 * adapter and stops the refresh indicator.
 */
package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseCommentAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.EvaluateBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity<ActivityRefreshRvlistBinding> {
    public String videoCourseId;

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    public List<EvaluateBean> evaluates = new ArrayList<>();
    public CourseCommentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        setTitle("评价列表");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        videoCourseId = bundle.getString("id");

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter = new CourseCommentAdapter(this, evaluates));
        setupRefreshListener();

        // With load-more off, only a pull-down refresh starts a load, so every request here asks
        // for page 1.
        bindingView.refresh.setEnableLoadmore(false);
        // Fires the listener's onRefresh, so the first page loads without the user pulling.
        bindingView.refresh.startRefresh();
    }

    private void setupRefreshListener() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the call because loadEvaluates reads it to build the
                // request.
                page++;
                loadEvaluates();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadEvaluates();
            }
        });
    }

    public final void loadEvaluates() {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", "" + page);
        // The page size is fixed at ten items per request.
        maps.put("rows", "" + 10);
        maps.put("uid", UserBean.getUserId());
        maps.put("videoCourseId", videoCourseId);

        HttpClient.Builder.getZkdsBuilder().listEvaluate(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<EvaluateBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<EvaluateBean>> basePageBeanBaseObjBean) {
                        // Page 1 is a fresh load, so the old items are dropped; without this a
                        // refresh would show each review twice.
                        if (page == 1) {
                            evaluates.clear();
                        }

                        // A null root adds nothing; on page 1 that leaves the list empty.
                        if (basePageBeanBaseObjBean.data.root != null) {
                            evaluates.addAll(basePageBeanBaseObjBean.data.root);
                        }
                        adapter.notifyDataSetChanged();
                        // finish is called on both the success and the error path, so the
                        // indicator stops whatever the outcome.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int httpCode, String msg, BaseObjBean<BasePageBean<EvaluateBean>> tokenBean, Throwable e) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }
}
