/*
 * Shows the report for an exam that arrives in the intent's "bundle" extra as a serialized
 * TestInfoBean, always in score mode. showData fills the same header layout as the practice report
 * with the total score, the total and error counts, and the time from beginTime until now. The
 * error and all buttons store a bean in MyApplication and open MnksActivity with type 2, while the
 * right menu click does nothing.
 */
package com.velvadex.shengyu.tike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ReportEamAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.db.TotalBean;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.wight.CircleProgressView;
import com.velvadex.shengyu.wight.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

public class ReportExamActivity extends BaseActivity {

    private HeaderGridView gv_report;
    private ReportEamAdapter mAdapter;
    private Button btn_errors, btn_alls;
    private CircleProgressView cpv;
    private TextView tv_total, tv_errors, tv_corrent, tv_time;

    private TestInfoBean testInfoBean;
    private ImageView iv_sha;

    @Override
    protected void initViews() {
        setTitle("答题报告");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // testInfoBean is set only here, and showData depends on it being present.
        if (bundle != null) {
            testInfoBean = (TestInfoBean) bundle.getSerializable("testInfoBean");
        }
        gv_report = findView(R.id.gv_report);

        View view = View.inflate(this, R.layout.layout_report_header, null);
        tv_time = view.findViewById(R.id.tv_time);
        iv_sha = view.findViewById(R.id.iv_sha);
        tv_total = view.findViewById(R.id.tv_total);
        tv_errors = view.findViewById(R.id.tv_errors);
        tv_corrent = view.findViewById(R.id.tv_corrent);
        cpv = (CircleProgressView) view.findViewById(R.id.cpv);
        btn_errors = findViewById(R.id.btn_errors);
        btn_alls = findViewById(R.id.btn_alls);
        gv_report.addHeaderView(view);

        // The labels are fixed to score, because this screen has no accuracy mode.
        cpv.setmTxtHint1("得分");
        cpv.setmTxtHint3("分");
        btn_errors.setOnClickListener(this);
        btn_alls.setOnClickListener(this);
        iv_sha.setOnClickListener(this);
        showData();
    }

    private void showData() {

        double score = gettotalScore();

        mAdapter = new ReportEamAdapter(this, testInfoBean.questions, testInfoBean, false);
        gv_report.setAdapter(mAdapter);

        // The error count is the total minus the exact-match correct count from getToalBean, which
        // does not exempt 问答题, 案例题 or 填空题. Those types therefore count as errors here unless
        // myAnswer equals answer, even though gettotalScore credits them.
        TotalBean mTotalAccuracy = getToalBean();
        cpv.setProgress(score);

        tv_total.setText(testInfoBean.questions.size() + "");
        tv_errors.setText((testInfoBean.questions.size() - mTotalAccuracy.correntNumber) + "");

        long startTime = DateUtil.StringTolong(testInfoBean.beginTime, "yyyy-MM-dd HH:mm:ss");// 获取开始时间
        // The end time is the current clock, so the duration runs from beginTime to the moment
        // this screen opens.
        long endTime = System.currentTimeMillis();// 获取结束时间

        long diff = endTime - startTime;// 时间差
        tv_time.setText(DateUtil.formatDuring(diff));
        tv_corrent.setText("得分" + score);

    }

    /**
     * Same scoring rule as the practice report, but with an exact, untrimmed comparison; a null
     * myAnswer adds nothing.
     */
    private double gettotalScore() {
        double data = 0;
        for (QuestionsBean bean : testInfoBean.questions) {
            if (bean.type.equals("问答题") || bean.type.equals("案例题") || bean.type.equals("填空题")) {
                data += bean.questionScore;
            } else {
                if (bean.myAnswer != null && bean.myAnswer.equals(bean.answer)) {
                    data += bean.questionScore;
                }
            }
        }
        return data;
    }

    /**
     * accuracy is truncated: 7 correct of 9 → 0.777… × 100 = 77.7 → 77. With a null list both
     * values stay 0; with an empty list 0/0f is NaN, and casting NaN to int gives 0.
     */
    public TotalBean getToalBean() {
        TotalBean bean = new TotalBean();
        List<QuestionsBean> answerBeen = testInfoBean.questions;
        int accuracy = 0;
        int corrent = 0;
        if (answerBeen != null) {
            for (QuestionsBean bean1 : testInfoBean.questions) {
                if (bean1.myAnswer != null && bean1.myAnswer.equals(bean1.answer)) {
                    corrent += 1;
                }
            }
            accuracy = (int) ((corrent / (float) testInfoBean.questions.size()) * 100);
        }
        bean.accuracy = accuracy;
        bean.correntNumber = corrent;
        return bean;

    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_sha:
                showShare();
                break;
            // The right menu click has no effect on this screen.
            case R.id.btn_rightmenu:

                break;
            case R.id.btn_errors:
                TestInfoBean testInfoBean1 = getTestInfoBeanError(testInfoBean);
                ((MyApplication) getApplication()).setTestInfoBean(testInfoBean1);
                if (testInfoBean1.questions.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    changeView(MnksActivity.class, bundle);
                } else {
                    showToast("没有错题");
                }
                break;
            case R.id.btn_alls:
                ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                Bundle bundleall = new Bundle();
                bundleall.putInt("type", 2);
                changeView(MnksActivity.class, bundleall);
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
        oks.setText("我在用钉题库，得分" + gettotalScore() + "，你也来挑战下吧 ！");
        // imageUrl是图片的网络链接
        oks.setImageUrl("https://admin.quizbank.example/images/logo.jpg");
        oks.setUrl("https://admin.quizbank.example/download.htm");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * The error subset holds unanswered questions (null or empty) plus answered ones whose
     * myAnswer differs exactly from answer. It copies name, id and totalTime, and questionNumber
     * equals the subset size.
     */
    private TestInfoBean getTestInfoBeanError(TestInfoBean testInfoBean) {
        TestInfoBean testInfoBean1 = new TestInfoBean();
        testInfoBean1.name = testInfoBean.name;
        testInfoBean1.id = testInfoBean.id;
        testInfoBean1.totalTime = testInfoBean.totalTime;
        List<QuestionsBean> questionsBeans = new ArrayList<>();
        for (QuestionsBean bean : testInfoBean.questions) {
            if (!TextUtils.isEmpty(bean.myAnswer)) {
                if (!bean.myAnswer.equals(bean.answer)) {
                    questionsBeans.add(bean);
                }
            } else {
                questionsBeans.add(bean);
            }
        }
        testInfoBean1.questions = questionsBeans;
        testInfoBean1.questionNumber = questionsBeans.size();
        return testInfoBean1;
    }
}
