/*
 * Lists test papers for the course id kept in SpUtil and, when one is tapped, asks the server to
 * start that test and opens ZuotiActivity for it. onCreate builds the adapter over one shared
 * testList and starts a refresh, whose listener calls loadTestList; that method pages through
 * results using the inherited page and rows counters. A tap stores the item id in testId and calls
 * startExam. If the server answers with code 4, submitFinish posts the returned exam and, on
 * success, calls startExam again with the same testId. Every network call subscribes on the io
 * scheduler and handles its result on the main thread.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.SelectSetionAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.GsonUtils;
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

import okhttp3.RequestBody;

public class SeletSectionActivity extends BaseActivity<ActivityRefreshRvlistBinding> {

    /**
     * This is the same list object the adapter was built over, so it is changed in place with
     * clear and addAll and then notifyDataSetChanged is called; assigning a new list here would
     * leave the adapter showing the old one.
     */
    public List<TestInfoBean> testList;
    public SelectSetionAdapter adapter;

    /**
     * Set by the item click just before startExam runs, and read again when submitFinish retries
     * startExam, so every retry targets the last tapped test.
     */
    public String testId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);

        testList = new ArrayList<>();
        showSuccess();
        setTitle("分布模拟");
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        // testList must already be allocated at this point, because the adapter keeps a reference
        // to it.
        adapter = new SelectSetionAdapter(this, testList);
        bindingView.rvList.setAdapter(adapter);

        bindingView.refresh.setFloatRefresh(true);
        bindingView.refresh.startRefresh();

        setListener();
    }

    public final void setListener() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page to 1 makes the success handler replace testList instead of
                // appending to it.
                page = 1;
                loadTestList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the current page value, which the success handler advanced after
                // the last reply whose rows were not null.
                loadTestList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean data, int position) {
                testId = data.id;
                startExam();
            }
        });
    }

    public final void loadTestList() {
        // Falls back to an empty string when no course id has been stored, and that value is sent
        // as is.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder()
                .listTestInfo(page, rows, UserBean.getUserId(), courseInfoId, "01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> bean) {
                        // Both the refresh and load-more indicators are finished before any early
                        // return, so the spinner stops even when the first page is empty.
                        bindingView.refresh.finish();
                        // A null rows list leaves testList and page untouched, so the next
                        // load-more asks for the same page again.
                        if (bean.data.rows != null) {
                            if (page == 1) {
                                // An empty first page shows the empty state and returns before
                                // clearing, so page stays at 1; an empty later page adds nothing
                                // but still advances page.
                                if (bean.data.rows.size() == 0) {
                                    showEmpty();
                                    return;
                                }
                                testList.clear();
                            }

                            // Example: after a refresh page is 1, a 10-row reply replaces the list
                            // and sets page to 2, and the next load-more fetches page 2, appends
                            // its rows and sets page to 3.
                            testList.addAll(bean.data.rows);
                            adapter.notifyDataSetChanged();
                            page++;
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                        // page is not changed on error, so a repeated pull or load-more
                        // re-requests the same page.
                        bindingView.refresh.finish();
                    }
                });
    }

    private void startExam() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder()
                .startExamSetion(UserBean.getUserId(), testId, courseInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<TestInfoBean> bean) {
                        if (bean.data != null) {
                            // The returned test is flagged before it is stored on the application
                            // instance, so anything that later reads it from there sees
                            // isShowScore set.
                            bean.data.isShowScore = true;
                            ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(bean.data);
                            Bundle bundle = new Bundle();
                            bundle.putInt("modelQusetion", 1);
                            bundle.putInt("model", 3);
                            bundle.putString("testId", bean.data.id);
                            // Request code 200 is used, and the testId extra comes from the server
                            // reply rather than from the testId field.
                            changeViewForResult(ZuotiActivity.class, bundle, 200);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<TestInfoBean> bean, Throwable e) {
                        // Code 4: submit the returned exam with no answers, then start again
                        if (code == 4) {
                            // The id handed on is the one carried in the error reply, which
                            // becomes the eid of the submission.
                            submitFinish(bean.data.id);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                });
    }

    private void submitFinish(String eid){
        Map map = new HashMap<>();
        map.put("eid", eid);
        // The body serialises to a JSON object holding eid and an empty questions array.
        map.put("questions", new ArrayList<>());

        // The JSON string is wrapped with HttpClient.mediaType, so the content type is set by that
        // shared constant.
        RequestBody parms = RequestBody.create(HttpClient.mediaType, GsonUtils.GsonString(map));

        HttpClient.Builder.getZkdsBuilder()
                .finsh(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<String> bean) {
                        // After the empty submission succeeds, startExam runs again with the
                        // unchanged testId; if the server again answers code 4, this
                        // submit-and-retry cycle repeats.
                        startExam();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<String> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
