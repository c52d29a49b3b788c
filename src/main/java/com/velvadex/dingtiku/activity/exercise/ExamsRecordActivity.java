/*
 * Shows the current user's exam records for the stored course in a pull-to-refresh list. A tap on
 * a record lets the user redo or review it, and a long press lets them delete it. Each refresh
 * calls loadRecords to reload the list, and a delete or a completed redo restarts that refresh.
 * The item dialog sets the shared operation field before openExam runs, and openExam reads it to
 * pick both the request mode and the ZuotiActivity model. If the server answers code 4, submitExam
 * hands in the pending paper with no answers and then calls openExam again for the same record.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ExamesRecordAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.dialog.TheirPapersDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.base.baseadapter.OnItemLongClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 考试记录页面
 */
public class ExamsRecordActivity extends BaseActivity<ActivityRefreshRvlistBinding> {
    /**
     * Built once in onCreate over the records list below, so changes made to that list show after
     * notifyDataSetChanged.
     */
    public ExamesRecordAdapter recordAdapter;
    /**
     * The same instance is held by the adapter; loadRecords changes it in place and never replaces
     * it.
     */
    public List<TestInfoBean> records = new ArrayList<>();
    /**
     * Set by the item dialog and read later inside asynchronous callbacks, including the retry
     * that submitExam makes; its value at that moment decides redo or review.
     */
    public int operation;  //1重做 2解析
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        setTitle("考试记录");
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initListeners runs, because that method attaches click
        // listeners to it.
        bindingView.rvList.setAdapter(recordAdapter = new ExamesRecordAdapter(this,records));
        bindingView.refresh.setFloatRefresh(true);
        // Load-more is off, and loadRecords fetches the whole list in one request with no paging.
        bindingView.refresh.setEnableLoadmore(false);
        initListeners();
        // This triggers onRefresh and so the first load; the refresh listener must already be set
        // by initListeners.
        bindingView.refresh.startRefresh();
        setToolbarRight("提示", v -> {
            final TheirPapersDialog dialog = new TheirPapersDialog(ExamsRecordActivity.this);
            dialog.show();
            dialog.setContent("仅展示最近20条考试记录");
        });
    }


    private void initListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // page is an inherited field; loadRecords does not read it.
                page=1;
                loadRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // It simply reloads the full list.
                loadRecords();
            }

        });
        recordAdapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean item, int position) {
                new AlertDialog.Builder(ExamsRecordActivity.this).setItems(new String[]{"重新做题", "查看解析"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the dialog position to the server mode: item 0 becomes 1 (redo) and
                        // item 1 becomes 2 (review). For example, picking 查看解析 on record "15" sets
                        // 2 and calls openExam("15").
                        operation = which==0?1:2;
                        openExam(item.id);
                    }
                }).show();
            }
        });
        recordAdapter.setOnItemLongClickListener(new OnItemLongClickListener<TestInfoBean>() {
            @Override
            public void onLongClick(TestInfoBean item, int position) {
                new AlertDialog.Builder(ExamsRecordActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("是否删除试卷")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list refreshes only after the server confirms the delete;
                                // see deleteRecord.
                                deleteRecord(item.id);
                            }
                        }).create().show();
            }
        });
    }

    /**
     * 删除试卷记录
     * @param id
     */
    public final void deleteRecord(String id) {
        HttpClient.Builder.getZkdsBuilder().deleteExam(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(ExamsRecordActivity.this,true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<String> s) {
                        // The list reloads through the refresh layout rather than by removing the
                        // row locally, so it matches the server.
                        bindingView.refresh.startRefresh();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<String> objBean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 加载考试列表
     */
    public final void loadRecords() {
        // Falls back to an empty course id when none is stored.
        final String courseId = (String)SpUtil.get("courseInfoId","");
        HttpClient.Builder.getZkdsBuilder().listExam(UserBean.getUserId(),courseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<List<TestInfoBean>> s) {
                        // The list is replaced only when the response holds at least one record;
                        // otherwise the empty view is shown.
                        if (s.data!=null&&s.data.size()>0){
                            records.clear();
                            records.addAll(s.data);
                            recordAdapter.notifyDataSetChanged();
                        }else {
                            showEmpty();
                        }
                        // Called on success and on error alike, so the refresh indicator always
                        // stops.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<TestInfoBean>> objBean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }
    /**
     * 交卷
     * @param eid 试卷id
     * @param fromId 从哪个试卷跳转过来的试卷id
     */
    public final void submitExam(final String eid, final String fromId){
        // The body carries the paper id and an empty questions list, so the paper is handed in
        // with no answers before the original record is reopened.
        final Map<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        map.put("questions", new ArrayList<>());
        final RequestBody body = RequestBody.create(HttpClient.mediaType, GsonUtils.GsonString(map));
        HttpClient.Builder.getZkdsBuilder().finsh(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(this,true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<String> s) {
                        // Retries the same record with the operation chosen earlier. If the server
                        // again answers code 4, openExam calls submitExam once more.
                        openExam(fromId);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<String> objBean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code that openExam uses only for redo, so finishing a redo with
        // RESULT_OK refreshes the list.
        if (requestCode==200&&resultCode== Activity.RESULT_OK){
            bindingView.refresh.startRefresh();
        }
    }

    /**
     * 打开试卷
     * @param fromId 从哪个试卷跳转过来的试卷id
     */
    public final void openExam(final String fromId) {
        // operation goes out as the string "1" or "2".
        HttpClient.Builder.getZkdsBuilder().resitExam(fromId,""+operation)  //1重做 2解析
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(ExamsRecordActivity.this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<TestInfoBean> obj) {
                        // The screen opens only when at least one question came back; an empty or
                        // missing paper shows a toast instead.
                        if (obj != null && obj.data != null && obj.data.questions != null && obj.data.questions.size() > 0) {
                            // fromId must be numeric, or parseInt throws NumberFormatException
                            // here inside the callback.
                            obj.data.testId = Integer.parseInt(fromId);
                            obj.data.isShowScore = true;
                            obj.data.isStart = false;
                            obj.data.isKaoshi = true;
                            ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(obj.data);
                            Bundle bundle = new Bundle();
                            bundle.putInt("modelQusetion", 1);
                            bundle.putString("testId", obj.data.id);
                            // Only redo waits for a result, under request code 200, so
                            // onActivityResult can refresh the list; review opens without
                            // expecting one.
                            if (operation == 1) {
                                //重做时isScoce 为 true
                                bundle.putBoolean("isScoce", true);
                                bundle.putInt("model", 3);
                                changeViewForResult(ZuotiActivity.class, bundle, 200);
                            }else if (operation == 2){
                                //解析的话model为7
                                bundle.putInt("model", 7);
                                changeView(ZuotiActivity.class, bundle);
                            }
                        } else {
                            ToastUtil.showToast("数据不存在~~~");
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<TestInfoBean> obj, Throwable throwable) {
                        // Code 4 is treated as the record still having an unsubmitted paper. The
                        // paper's id is read from obj.data, so this branch needs a response body,
                        // and after submitting it reopens fromId.
                        if (code==4){
                            submitExam(obj.data.id,fromId);
                        }else {
                            ToastUtil.showToast(msg);
                        }
                    }
                });
    }

}
