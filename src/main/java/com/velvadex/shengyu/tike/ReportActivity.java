/*
 * Shows the answer report for a finished practice test that is held as the application-wide
 * TestInfoBean. initViews builds a grid with an inflated header, then showData fills the header
 * with either the total score or the accuracy percentage, the error and total counts, and the
 * elapsed time. The right-hand "再做一次" click first uploads the answered questions through jiaojuan,
 * whose success starts a redo through startTest; with no questions it calls startTest directly.
 * The error and all buttons store a bean in MyApplication and open ErrorCementActivity.
 * testInfoBean and type are set in initViews and read by every later step.
 */
package com.velvadex.shengyu.tike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ReportAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.wight.CircleProgressView;
import com.velvadex.shengyu.wight.HeaderGridView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity {

    private HeaderGridView gv_report;
    private ReportAdapter mAdapter;
    private Button btn_errors, btn_alls;
    private CircleProgressView cpv;
    private TextView tv_total, tv_errors, tv_corrent, tv_time;

    private TestInfoBean testInfoBean;
    private ImageView iv_sha;

    private int type;

    @Override
    protected void initViews() {
        setTitle("答题报告");
        // The launching intent must carry a "bundle" extra; type is later sent as the "model"
        // parameter and passed on as "type" when a redo starts.
        type = getIntent().getBundleExtra("bundle").getInt("type");
        isHiddenRightView(false);
        setRightText("再做一次");
        gv_report = findView(R.id.gv_report);

        // The header holds the score ring, counts, time and share icon, and is added to the grid
        // so it scrolls with the answer cells; the two buttons come from the activity layout
        // itself.
        View view = View.inflate(this, R.layout.layout_report_header, null);
        iv_sha =  view.findViewById(R.id.iv_sha);
        tv_time = view.findViewById(R.id.tv_time);
        tv_total = view.findViewById(R.id.tv_total);
        tv_errors = view.findViewById(R.id.tv_errors);
        tv_corrent = view.findViewById(R.id.tv_corrent);
        cpv = (CircleProgressView) view.findViewById(R.id.cpv);
        btn_errors = findViewById(R.id.btn_errors);
        btn_alls = findViewById(R.id.btn_alls);
        gv_report.addHeaderView(view);

        // Default label only; showData overwrites it according to isShowScore.
        cpv.setmTxtHint1("正确率");
        iv_sha.setOnClickListener(this);
        btn_errors.setOnClickListener(this);
        btn_alls.setOnClickListener(this);
        showData();
    }

    private void showData() {
        DataSynEvent dataSynEvent = new DataSynEvent();
        // The event tagged "jiaojuan" is posted on every call, before the check for stored test
        // data below.
        dataSynEvent.tagName = "jiaojuan";
        EventBus.getDefault().post(dataSynEvent);

        // The test is read from MyApplication, not from the intent; if none is stored, the views
        // keep their layout defaults and both buttons stay visible.
        testInfoBean = ((MyApplication)getApplication()).getTestInfoBean();
        if (testInfoBean == null) return;
        mAdapter = new ReportAdapter(this, testInfoBean.questions , false);
        gv_report.setAdapter(mAdapter);

        // isShowScore chooses the ring content: the total from gettotalScore (cast to int, so 7.5
        // shows as 7) or the percentage from getAccuracy.
        if (testInfoBean.isShowScore){
            cpv.setmTxtHint1("得分");
            cpv.setProgress((int)gettotalScore());
            cpv.setmTxtHint3("分");
            tv_corrent.setText("网友得分"+ testInfoBean.avgScore);
        }else {
            cpv.setmTxtHint1("正确率");
            cpv.setProgress(getAccuracy());
            cpv.setmTxtHint3("%");
            // avgAccuracy is taken as a fraction and shown as a percent with one decimal: 0.6666 →
            // 666.6 → rounds to 667 → 66.7%.
            tv_corrent.setText("网友正确率"+Math.round(testInfoBean.avgAccuracy*1000.0)/10.0+"%");
        }

        tv_errors.setText(getErrorNumber()+"");
        tv_total.setText(testInfoBean.questions.size()+"");

        // Both stored times are parsed with the same pattern, so the duration is finish minus
        // begin in milliseconds, formatted by DateUtil.formatDuring.
        long startTime = DateUtil.StringTolong(testInfoBean.getBegiTime(), "yyyy-MM-dd HH:mm:ss");// 获取开始时间
        long endTime = DateUtil.StringTolong(testInfoBean.getFishtiem(), "yyyy-MM-dd HH:mm:ss");// 获取结束时间

        long diff = endTime - startTime;// 时间差
        tv_time.setText(DateUtil.formatDuring(diff));

        // With no questions there is nothing to review, so both review buttons are hidden, and the
        // right-hand click then restarts at once.
        if (testInfoBean.questions.size() == 0){
            btn_alls.setVisibility(View.GONE);
            btn_errors.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the finish payload: test id and current position plus one stripped-down QuestionsBean
     * per answered question; those with null or empty myAnswer are left out. isCorrect uses an
     * exact, untrimmed comparison with answer, and score keeps bean.score only when isCorrect is
     * 1, otherwise 0.
     */
    private Map<String, Object> getUpload() {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", testInfoBean.id);
        map.put("currentQuestion", testInfoBean.currentQuestion);
        map.put("currentQuestionOrder", testInfoBean.currentQuestionOrder);
        List<QuestionsBean> answerBean = new ArrayList<>();
        for (QuestionsBean bean : testInfoBean.questions) {
            if (!TextUtils.isEmpty(bean.myAnswer)) {
                QuestionsBean newBean = new QuestionsBean();
                newBean.id = bean.id;
                newBean.questionId = bean.questionId;
                newBean.myAnswer = bean.myAnswer;
                newBean.answerTime = bean.answerTime;
                newBean.isCorrect = bean.myAnswer.equals(bean.answer) ? 1 : 0;
                if (newBean.isCorrect == 1){
                    newBean.score = bean.score;
                }else {
                    newBean.score = 0;
                }
                answerBean.add(newBean);
            }
        }
        map.put("questions", answerBean);
        return map;
    }

    /**
     * Submits the answers behind a loading dialog. On failure the server message is shown and the
     * screen stays; on success isJiaoJuan is set and startTest runs, so a successful submit is
     * always followed by a redo request.
     */
    private void jiaojuan() {
        LoadDialog.show(this);
        MyOkHttp.get().postJson("https://admin.quizbank.example/app/testinfo/finish", JSON.toJSONString(getUpload()), new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ReportActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String arg1, String response) {
                LoadDialog.dismiss(ReportActivity.this);
                AnswerSheetActivity.isJiaoJuan = true;
                startTest(testInfoBean);
            }
        });
    }

    /**
     * Percentage as an int. Only answered questions are counted. Answered questions of type 问答题, 案例题
     * or 填空题 always count as correct. With 3 questions answered and 2 counted correct, 2*100/3 =
     * 66.
     */
    private int getAccuracy() {
        int corrent = 0;
        int total = 0;
        for (QuestionsBean bean : testInfoBean.questions) {
            if (TextUtils.isEmpty(bean.myAnswer)){
                continue;
            }
            total++;
            if (bean.type.equals("问答题")|| bean.type.equals("案例题")|| bean.type.equals("填空题")){
                corrent++;
            }else {
                if (bean.myAnswer.trim().equals(bean.answer)) {
                    corrent++;
                }
            }
        }
        if (total == 0){
            return 0;
        }
        int data = corrent * 100 / total;
        return data;
    }

    /**
     * Counts each question outside the types 问答题, 案例题 and 填空题 whose trimmed myAnswer differs from
     * answer. Unanswered ones are not skipped, so an empty answer counts as an error, and the
     * three listed types never do.
     */
    private int getErrorNumber() {
        int error = 0;
        for (QuestionsBean bean : testInfoBean.questions) {
            if (bean.type.equals("问答题")|| bean.type.equals("案例题")|| bean.type.equals("填空题")){

            }else {
                if (!bean.myAnswer.trim().equals(bean.answer)) {
                    error++;
                }
            }
        }
        return error;
    }

    /**
     * The three listed types always add their full questionScore; other types add it only when the
     * trimmed myAnswer equals answer. Example: a 问答题 worth 5 plus two other questions worth 2
     * each, one of them right, gives 7.0.
     */
    private double gettotalScore() {
        double score = 0;
        for (QuestionsBean bean : testInfoBean.questions) {
            if (bean.type.equals("问答题")|| bean.type.equals("案例题")|| bean.type.equals("填空题")){
                score += bean.questionScore;
            }else {
                if (bean.myAnswer.trim().equals(bean.answer)) {
                    score += bean.questionScore;
                }
            }
        }
        return score;
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_report;
    }

    /**
     * Requests a new attempt of the same testId, with isRedo "1", the saved type as "model" and
     * the stored user id. On success the response becomes the application's current test and
     * ErrorCementActivity opens with the same type; changeView gets true as its third argument.
     */
    private void startTest(final TestInfoBean testInfoBean) {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("testId", testInfoBean.testId +"");
        params.put("model", type+"");
        params.put("uid", Preferences.getString("user_id"));
        params.put("isRedo", "1");
        MyOkHttp.get().post("https://admin.quizbank.example/app/testinfo/startTest", params, new GsonResponseHandler<TestInfoBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ReportActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String arg1, TestInfoBean response) {
                LoadDialog.dismiss(ReportActivity.this);
                AnswerSheetActivity.isJiaoJuan = true;
                // Any ErrorCementActivity still open, for example from an earlier review, is
                // finished before the new one starts.
                AppManager.getAppManager().finishActivity(ErrorCementActivity.class);
                TestInfoBean testInfoBean1 = response;
                // name and isShowScore come from the previous attempt and override whatever the
                // response holds.
                testInfoBean1.name = testInfoBean.name;
                testInfoBean1.isShowScore = testInfoBean.isShowScore;
                ((MyApplication)getApplication()).setTestInfoBean(testInfoBean1);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                changeView(ErrorCementActivity.class, bundle, true);

                // Two events are posted, tagged with the simple class names of ZjlxXzActivity and
                // YylxActivity.
                DataSynEvent dataSynEvent = new DataSynEvent();
                dataSynEvent.tagName = ZjlxXzActivity.class.getSimpleName();
                EventBus.getDefault().post(dataSynEvent);

                DataSynEvent dataSy = new DataSynEvent();
                dataSy.tagName = YylxActivity.class.getSimpleName();
                EventBus.getDefault().post(dataSy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_sha:
                showShare();
                break;
            case R.id.btn_rightmenu:
                // With questions, the answers are submitted first and the redo follows on success;
                // with none, the redo starts immediately.
                if (testInfoBean.questions.size() > 0) {
                    jiaojuan();
                }else {
                    startTest(testInfoBean);
                }
                break;
            case R.id.btn_errors:
                // The application's current test is replaced by the error-only copy before the
                // review opens; both review buttons pass type 4 and isNoShowjx true.
                TestInfoBean testInfoBean1 = getTestInfoBeanError(testInfoBean);
                ((MyApplication)getApplication()).setTestInfoBean(testInfoBean1);
                if (testInfoBean1.questions.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    bundle.putBoolean("isNoShowjx",true);
                    changeView(ErrorCementActivity.class, bundle);
                } else {
                    showToast("没有错题");
                }
                break;
            case R.id.btn_alls:
                ((MyApplication)getApplication()).setTestInfoBean(testInfoBean);
                Bundle bundleall = new Bundle();
                bundleall.putInt("type", 4);
                bundleall.putBoolean("isNoShowjx",true);
                changeView(ErrorCementActivity.class, bundleall);
                break;
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getResources().getString(R.string.app_name));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://admin.quizbank.example/download.htm");
        // text是分享文本
        if (testInfoBean != null){
            // The share text follows the same isShowScore choice as the header; when testInfoBean
            // is null, no text is set.
            if (testInfoBean.isShowScore){
                oks.setText("我在用钉题库，得分" + gettotalScore() + "，你也来挑战下吧 ！");
            }else {
                oks.setText("我在用钉题库，正确率" + getAccuracy() + "，你也来挑战下吧 ！");
            }
        }
        // imageUrl是图片的网络链接
        oks.setImageUrl("https://admin.quizbank.example/images/logo.jpg");
        oks.setUrl("https://admin.quizbank.example/download.htm");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Returns a new bean with name, id and testId copied and only the questions whose trimmed
     * myAnswer differs from answer. The QuestionsBean objects are the same instances as in the
     * source list, and questionNumber equals the filtered size.
     */
    private TestInfoBean getTestInfoBeanError(TestInfoBean testInfoBean) {
        TestInfoBean testInfoBean1 = new TestInfoBean();
        testInfoBean1.name = testInfoBean.name;
        testInfoBean1.id = testInfoBean.id;
        testInfoBean1.testId = testInfoBean.testId;
        List<QuestionsBean> questionsBeans = new ArrayList<>();
        for (QuestionsBean bean : testInfoBean.questions) {
            if (!bean.myAnswer.trim().equals(bean.answer)) {
                questionsBeans.add(bean);
            }
        }
        testInfoBean1.questions = questionsBeans;
        testInfoBean1.questionNumber = questionsBeans.size();
        return testInfoBean1;
    }
}
