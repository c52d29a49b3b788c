/*
 * Entry screen for a simulated exam: one button starts a new paper, and the other opens
 * ExamListActivity to show earlier papers. startExma asks the server for a paper for the stored
 * user and course. On status 4, jiaojuan submits the returned paper with no answers, and its
 * success calls startExma again. Otherwise the paper is put in MyApplication and
 * RandomZuTiActivity is opened.
 */
package com.velvadex.shengyu.tike;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MnkcStartActivity extends BaseActivity {
    private Button btn_entry;
    private Button btnLook;
    private Button btnStart;

    @Override
    protected void initViews() {
        setTitle("模拟考场");
        btnStart = (Button) findViewById(R.id.btn_start);
        btnLook = (Button) findViewById(R.id.btn_look);

        btnStart.setOnClickListener(this);
        btnLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_start:
                startExma();
                break;

            case R.id.btn_look:
                // No extras are passed to the list screen.
                changeView(ExamListActivity.class, null);
                break;
        }
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_mnkcstart;
    }

    /**
     * 开始考试
     */
    private void startExma() {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", Preferences.getString("user_id"));
        params.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        // The handler is typed to TestInfoBean, so the response arrives already parsed instead of
        // as a String body.
        MyOkHttp.get().post("https://api.quizhost.example/app/testinfo/startExam", params, new GsonResponseHandler<TestInfoBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(MnkcStartActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, TestInfoBean testInfoBean) {
                LoadDialog.dismiss(MnkcStartActivity.this);
                // status 4: submit the returned exam first, then start again
                if (statusCode == 4) {
                    jiaojuan(testInfoBean.id);
                } else {
                    ((MyApplication) (getApplication())).setTestInfoBean(testInfoBean);
                    Bundle bundle = new Bundle();
                    // The bundle is empty.
                    changeView(RandomZuTiActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 交卷操作
     */
    private void jiaojuan(final String id) {
        LoadDialog.show(this);
        // The JSON body has the form {"eid": id, "questions": []}.
        MyOkHttp.get().postJson("https://api.quizhost.example/app/testinfo/finish", JSON.toJSONString(getUpload(id)), new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(MnkcStartActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                LoadDialog.dismiss(MnkcStartActivity.this);
                // A successful submit starts a fresh paper; a failure stops with an error toast.
                startExma();
            }
        });
    }

    /**
     * Builds the finish payload with the paper id under "eid" and an empty "questions" list.
     */
    private Map<String, Object> getUpload(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", id);
        map.put("questions", new ArrayList<>());
        return map;
    }
}
