/*
 * Shows the questions asked about one video course in a pull-to-refresh list that can also page
 * further down, ten per request. onCreate reads the course id, attaches an
 * AnswerQuestionRecordAdapter set to type 1 over the questions list, installs the refresh listener
 * and starts a refresh. A pull-down resets the page to 1 and a pull-up adds one; both then call
 * loadQuestions. On success the list is replaced for page 1 or appended to otherwise. On failure
 * the page number is stepped back, so the next load-more asks for the same page again.
 */
package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.AnswerQuestionRecordAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AnswerQuestionBean;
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

public class CourseAnswerQuestionListActivity extends BaseActivity<ActivityRefreshRvlistBinding> {
    public String videoCourseId;

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    public List<AnswerQuestionBean> questions = new ArrayList<>();
    public AnswerQuestionRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        setTitle("答疑列表");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        videoCourseId = bundle.getString("id");

        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter = new AnswerQuestionRecordAdapter(this, questions));
        // The type is set before the first load, so the adapter already has it when rows are first
        // drawn.
        adapter.setType(1);
        setupRefreshListener();

        // Fires the listener's onRefresh, so page 1 loads without the user pulling.
        bindingView.refresh.startRefresh();
    }

    private void setupRefreshListener() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Starting from page 2, this asks for page 3; if that fails the error handler sets
                // it back to 2, and the next pull asks for 3 again.
                page++;
                loadQuestions();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page, whatever was loaded before.
                page = 1;
                loadQuestions();
            }
        });
    }

    public final void loadQuestions() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // The page size is fixed at ten items per request.
        map.put("rows", "" + 10);
        map.put("uid", UserBean.getUserId());
        map.put("videoCourseId", videoCourseId);

        HttpClient.Builder.getZkdsBuilder().listByVideoCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<AnswerQuestionBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<AnswerQuestionBean>> basePageBeanBaseObjBean) {
                        // Page 1 is a fresh load, so the old items are dropped instead of being
                        // shown twice.
                        if (page == 1) {
                            questions.clear();
                        }

                        // A null root adds nothing; on a load-more the items already shown stay.
                        if (basePageBeanBaseObjBean.data.root != null) {
                            questions.addAll(basePageBeanBaseObjBean.data.root);
                        }

                        adapter.notifyDataSetChanged();
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int httpCode, String msg, BaseObjBean<BasePageBean<AnswerQuestionBean>> tokenBean, Throwable e) {
                        ToastUtil.showToast(msg);
                        // A failed load-more leaves the page number where it was before the request.
                        if (page > 1) {
                            page--;
                        }
                        // finish is called on both paths, so the indicator stops whatever the
                        // outcome.
                        bindingView.refresh.finish();
                    }
                });
    }
}
