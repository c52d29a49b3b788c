/*
 * Lists the user's generated papers for the current course and lets each one be reopened or
 * deleted. A pull-down refresh calls getExamList, which replaces mlistData with the server's list.
 * The refresh is also triggered at start-up and after every delete. A tap opens an action sheet
 * whose two choices call getQuestionList with type 1 or 2. The returned paper is stored in
 * MyApplication, and MnksActivity is opened with that type. When the server answers with status 4,
 * jiaojuan first submits the paper with no answers and then repeats the question request.
 */
package com.velvadex.shengyu.tike;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ExamAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamListActivity extends BaseActivity {
    private TwinklingRefreshLayout refreshLayout;
    private ListView lv_list;
    private ExamAdapter mAdapter;
    /**
     * The adapter is built over this list, and showTest also reads rows from it by position, so
     * both depend on it matching what is shown.
     */
    private List<TestInfoBean> mlistData;

    @Override
    protected void initViews() {
        setTitle("组卷列表");

        mlistData = new ArrayList<>();

        refreshLayout = (TwinklingRefreshLayout) findView(R.id.refresh);
        lv_list = (ListView) findView(R.id.lv_list);
        mAdapter = new ExamAdapter(this, mlistData);
        lv_list.setAdapter(mAdapter);

        refreshLayout.setFloatRefresh(true);
        // Load-more is switched off and onLoadMore is left empty, so only the pull-down refresh
        // fetches data.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getExamList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                showTest(position);
            }
        });

        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is captured as final here so the dialog callback can still delete it
                // after the long-press handler has returned.
                final TestInfoBean testInfoBean = (TestInfoBean) lv_list.getItemAtPosition(position);
                UIAlertView.showAlertView(ExamListActivity.this, "温馨提示", "删除当前试卷", new String[]{"取消", "确认"},
                        new UIAlertView.OnAlertViewClickListener() {
                            @Override
                            public void OnAlertViewClick(int position) {
                                UIAlertView.dissmiss();
                                if (position == 1) {
                                    delete(testInfoBean);
                                }
                            }
                        });
                // Returning true consumes the long press, so a normal item click does not also
                // fire.
                return true;
            }
        });

        // Starting a refresh fires onRefresh, which performs the first load of the list.
        refreshLayout.startRefresh();

        // The empty view is attached after the refresh starts; the network call returns later.
        ListViewUtils.setEmptyView(this, lv_list);
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_refresh_lv;
    }

    private void delete(TestInfoBean testInfoBean) {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("examId", testInfoBean.id);
        MyOkHttp.get().post("https://api.quizhost.example/app/testinfo/deleteExam", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the dialog closes with no message and the list is left as it was.
                LoadDialog.dismiss(ExamListActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                LoadDialog.dismiss(ExamListActivity.this);
                showToast(msg);
                // The whole list is fetched again rather than removing the row locally, so the
                // screen shows the server's state.
                refreshLayout.startRefresh();
            }
        });
    }

    private void showTest(final int position) {
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("重新做题", "查看解析");
        builder.setCancelableOnTouchOutside(true);
        builder.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The row is read when a button is tapped, using the position captured when the
                // sheet was opened.
                TestInfoBean testInfoBean = mlistData.get(position);
                // Index 0 is the first option and sends type 1; index 1 is the second and sends
                // type 2. Any other index only closes the sheet.
                switch (index) {
                    case 0:
                        getQuestionList(testInfoBean.id, 1);
                        break;

                    case 1:
                        getQuestionList(testInfoBean.id, 2);
                        break;
                }
                actionSheet.dismiss();
            }
        });
        builder.show();
    }

    private void getQuestionList(String id, final int type) {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The type is sent as a decimal string, so 2 becomes "2".
        params.put("type", "" + type);
        MyOkHttp.get().post("https://api.quizhost.example/app/testinfo/resitExam", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ExamListActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                LoadDialog.dismiss(ExamListActivity.this);
                showToast(msg);
                // status 4: submit the returned exam first, then request the questions again
                if (statusCode == 4) {
                    // Only the id of the returned paper is used. The retry after submitting uses
                    // that id, which may differ from the id that was first requested.
                    TestInfoBean testInfoBean = JSON.parseObject(body, TestInfoBean.class);
                    jiaojuan(testInfoBean.id, type);
                } else {
                    TestInfoBean testInfoBean = JSON.parseObject(body, TestInfoBean.class);
                    ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    changeView(MnksActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Posts the paper to the finish endpoint as a JSON body. On success it calls getQuestionList
     * again with the same id and type. On failure it shows the error and stops.
     */
    private void jiaojuan(final String id, final int type) {
        LoadDialog.show(this);
        MyOkHttp.get().postJson("https://api.quizhost.example/app/testinfo/finish", JSON.toJSONString(getUpload(id)), new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ExamListActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                LoadDialog.dismiss(ExamListActivity.this);
                getQuestionList(id, type);
            }
        });
    }

    /**
     * Builds the finish payload: the paper id under "eid" and an empty "questions" list, so no
     * answers are sent.
     */
    private Map<String, Object> getUpload(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", id);
        map.put("questions", new ArrayList<>());
        return map;
    }

    /**
     * Shows no loading dialog, because the refresh header already shows progress. The user id and
     * course id come from Preferences.
     */
    private void getExamList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Preferences.getString("user_id"));
        params.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        MyOkHttp.get().post("https://api.quizhost.example/app/testinfo/listExam", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                // Clearing before appending means each successful refresh replaces the rows
                // instead of adding duplicates.
                mlistData.clear();
                List<TestInfoBean> data = JSON.parseArray(body, TestInfoBean.class);
                mlistData.addAll(data);
                mAdapter.notifyDataSetChanged();

                // Both the refresh and load-more indicators are finished on both paths, so the
                // header stops spinning whatever the outcome.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

}
