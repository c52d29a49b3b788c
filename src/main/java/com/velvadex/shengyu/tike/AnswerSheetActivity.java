/*
 * Shows the answer sheet for the test held by the application object. It is a grid of the test's
 * questions, where tapping a cell returns that position to the caller and closes, plus a submit
 * button for most types. Submitting first checks that every question has an answer and asks for
 * confirmation if not, then posts the answered questions as JSON. On success it sets the static
 * isJiaoJuan flag, stores the test back in the application, opens ReportActivity with the same
 * bundle and posts refresh events. testInfoBean is shared by the grid, the upload builder and the
 * completeness check, so all three read the same question list.
 */
package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ReportAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.wight.HeaderGridView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：答题卡
 * <p/>
 * 类名：AnswerSheetActivity.java
 */
public class AnswerSheetActivity extends BaseActivity {

    private TextView tv_name;
    private Button btn_paper;
    private HeaderGridView gv_answer;
    private ReportAdapter mAdapter;
    private int type;
    private TestInfoBean testInfoBean;
    /**
     * Static, so it can be read without this instance; it is cleared on every initViews and set
     * only after a successful submit.
     */
    public static boolean isJiaoJuan;

    @Override
    protected void initViews() {
        isJiaoJuan = false;
        setTitle("答题卡");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        setLeftIcon(R.mipmap.ic_close);
        tv_name = (TextView) findViewById(R.id.tv_name);
        btn_paper = (Button) findView(R.id.btn_paper);
        gv_answer = (HeaderGridView) findView(R.id.gv_answer);
        // The test comes from the application object rather than the intent; when it is null the
        // grid stays empty and the submit button returns without doing anything.
        testInfoBean = ((MyApplication) getApplication()).getTestInfoBean();
        if (testInfoBean != null){
            tv_name.setText(testInfoBean.name);
            mAdapter = new ReportAdapter(this, testInfoBean.questions,type != 1);
            gv_answer.setAdapter(mAdapter);
        }

        //类型 1、2、4 下不显示交卷
        if (type == 1 ||type == 2 || type == 4){
            btn_paper.setVisibility(View.GONE);
        }
        btn_paper.setOnClickListener(this);
        gv_answer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The caller gets the tapped grid position under the key "postion", spelled as
                // written.
                intent.putExtra("postion",position);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_paper) {
            if (testInfoBean == null) {
                return;
            }
            // When any question is unanswered, the user must pick "交卷" (position 1) in the alert
            // to submit; "取消" (position 0) only dismisses it.
            if (isComfirm()){
                jiaojuan();
            }else {
                UIAlertView.showAlertView(this, "确认交卷", "本次做题还有题目未作答", new String[]{"取消", "交卷"}, new UIAlertView.OnAlertViewClickListener() {
                    @Override
                    public void OnAlertViewClick(int Position) {
                        if (Position == 0) {
                            UIAlertView.dissmiss();
                        } else if (Position == 1) {
                            jiaojuan();
                        }
                    }
                });
            }


        }
    }

    /**
     * Builds the submit body: eid, the current question and its order, plus one trimmed
     * QuestionsBean per answered question; unanswered ones are left out. Correctness is an exact
     * string match of myAnswer against answer, so "A" against "A" gives isCorrect 1 and the
     * question's own score, while "AB" against "BA" gives 0 and score 0.
     */
    private Map<String, Object> getUpload() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("eid", testInfoBean.id);
        parmas.put("currentQuestion", testInfoBean.currentQuestion);
        parmas.put("currentQuestionOrder", testInfoBean.currentQuestionOrder);
        List<QuestionsBean> questions = new ArrayList<>();
        for (QuestionsBean bean : testInfoBean.questions) {
            if (!TextUtils.isEmpty(bean.myAnswer)) {
                QuestionsBean questionsBean = new QuestionsBean();
                questionsBean.id = bean.id;
                questionsBean.questionId = bean.questionId;
                questionsBean.myAnswer = bean.myAnswer;
                questionsBean.answerTime = bean.answerTime;
                questionsBean.isCorrect = bean.myAnswer.equals(bean.answer) ? 1 : 0;
                if (questionsBean.isCorrect==1){
                    questionsBean.score = bean.score;
                }else {
                    questionsBean.score = 0;
                }
                questions.add(questionsBean);
            }
        }
        parmas.put("questions", questions);

        return parmas;
    }

    /**
     * The loading dialog is dismissed on both the failure and success paths before the message is
     * shown.
     */
    private void jiaojuan() {
        LoadDialog.show(this);
        MyOkHttp.get()
                .postJson("https://admin.tiku.example/app/testinfo/finish", JSON.toJSONString(getUpload()), (new GsonResponseHandler<String>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        LoadDialog.dismiss(AnswerSheetActivity.this);
                        showToast(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, String response, String data) {
                        LoadDialog.dismiss(AnswerSheetActivity.this);
                        showToast(response);
                        isJiaoJuan = true;
                        changeActivity();
                    }
                }));

    }

    /**
     * True only if every question has a non-empty myAnswer; an empty question list also counts as
     * complete.
     */
    private boolean isComfirm(){
        for (QuestionsBean bean : testInfoBean.questions) {
            if (TextUtils.isEmpty(bean.myAnswer)) {
                return false;
            }
        }
        return true;
    }

    private void changeActivity() {
        // ErrorCementActivity is closed and any open alert dismissed before the report is opened.
        AppManager.getAppManager().finishActivity(ErrorCementActivity.class);
        UIAlertView.dissmiss();
        //跳转到答卷报告
        ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
        changeView(ReportActivity.class, getIntent().getBundleExtra("bundle"), true);
        //刷新数据
        DataSynEvent dataSynEvent = new DataSynEvent();
        // Each event carries the simple class name of the screen meant to reload: first
        // ZjlxXzActivity, then YylxActivity.
        dataSynEvent.tagName = ZjlxXzActivity.class.getSimpleName();
        EventBus.getDefault().post(dataSynEvent);
        DataSynEvent dataSynEvent1 = new DataSynEvent();
        dataSynEvent1.tagName = YylxActivity.class.getSimpleName();
        EventBus.getDefault().post(dataSynEvent1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_answer_sheet;
    }
}
