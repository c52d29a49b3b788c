/*
 * Shows the current user's consultation records as a paged pull-to-refresh list. A refresh resets
 * the inherited page counter to 1, and a load-more raises it. Both then call loadRecords, which
 * asks the server for that page and either replaces or appends to the list shared with the
 * adapter. Accepting an answer on a row posts it to the server and, on success, starts a refresh
 * that reloads from page 1.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.AnswerQuestionRecordAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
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

/**
 * 答疑记录
 */
public class AnswerQuestionsRecordActivity extends BaseActivity<ActivityRefreshRvlistBinding> {

    /**
     * The same list object goes to the adapter in onCreate. It is only ever cleared or appended in
     * place, and each change is followed by a notify call, so the adapter and this field stay in
     * step.
     */
    private List<AnswerQuestionBean> list = new ArrayList<>();

    private AnswerQuestionRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refresh_rvlist);

        setTitle("答疑记录");

        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnswerQuestionRecordAdapter(this,list);
        bindingView.rvList.setAdapter(adapter);

        bindingView.refresh.setFloatRefresh(true);
        // Nothing else in onCreate calls loadRecords. The first page is loaded only when this
        // refresh reaches the listener below, which sets page to 1.
        bindingView.refresh.startRefresh();
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The counter is raised before the request. onHandleError lowers it again, so a
                // failed load-more asks for the same page next time.
                page++;
                loadRecords();
            }
        });

        // The row position is ignored; only the item's id is used.
        adapter.setOnItemAccptClickLister((positon, item) -> acceptAnswer2(item));

    }

    private void loadRecords() {

        Map<String, String> m = new HashMap<>();
        m.put("page", String.valueOf(page));
        m.put("rows", String.valueOf(rows));
        m.put("uid", UserBean.getUserId());

        HttpClient.Builder.getZkdsBuilder()
                .consultMyList(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<AnswerQuestionBean>>>(this) {

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<AnswerQuestionBean>> bean) {
                        bindingView.refresh.finish();
                        // Page 1 replaces the list, and later pages append to it. For example, a
                        // refresh returning 10 rows shows 10, and a following page 2 with 10 rows
                        // shows 20.
                        if (page == 1) {
                            list.clear();
                        }
                        // A null root adds nothing. On page 1 the list was already cleared, so an
                        // empty list is shown.
                        if (bean.data.root != null) {
                            list.addAll(bean.data.root);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<BasePageBean<AnswerQuestionBean>> baseBean, Throwable errorMsg) {
                        ToastUtil.showToast(message);
                        // The counter never goes below 1. If page 3 fails it falls back to 2, and
                        // the next load-more requests 3 again. A failed page 1 leaves the previous
                        // rows on screen.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });

    }






    /**
     * Sends the consultation id and user id. On success the whole list reloads through
     * startRefresh, so the row's new state comes from the server rather than being patched
     * locally.
     */
    private void acceptAnswer2(AnswerQuestionBean item) {

        Map<String, String> m = new HashMap<>();
        m.put("consultId", item.id);
        m.put("uid", UserBean.getUserId());

        HttpClient.Builder.getZkdsBuilder()
                .acceptAnswer(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this,true) {

                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean bean) {
                        bindingView.refresh.startRefresh();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseBean baseBean, Throwable errorMsg) {
                        ToastUtil.showToast(message);
                        // The refresh animation is stopped here because no reload follows a failed
                        // accept.
                        bindingView.refresh.finish();
                    }
                });
    }
}
