/*
 * Lets the user pick a subject, starts a mock exam for it on the server and opens the question
 * screen. On creation it fetches the subject list for the course id in preferences and inflates
 * one start button per subject. A tap stores that subject's id in subjectId and calls startExam2.
 * startExam2 requires a login, requests a new exam, stores the returned TestInfoBean on the
 * application object and opens ZuotiActivity. Its error path can open the order screen or pass the
 * returned id to submitExam, which calls startExam2 again on success; an RxBus message with code
 * 17 also reruns startExam2 for the current subjectId.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.SubjectBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityEnterExamsBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 进入考试
 */
public class EnterExamsActivity extends BaseActivity<ActivityEnterExamsBinding> {

    /**
     * Subject of the last tapped start button, read by startExam2 and loadExamInfo; it stays 0
     * until a button is tapped.
     */
    public long subjectId;
    /**
     * Exam returned by the last successful startExam2, with its flags set before it is also stored
     * on MyApplication.
     */
    public TestInfoBean testInfo;
    /**
     * Last non-empty subject list from loadRandomSubjects; a null or empty response keeps the
     * previous value.
     */
    public List<SubjectBean> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_exams);
        showSuccess();

        // Callers must pass a "bundle" extra; a missing or empty "title" in it falls back to the
        // default title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        } else {
            setTitle("模拟考试");
        }

        subscribeRxBus();
        // Builds the start buttons, so nothing can be started until this request succeeds.
        loadRandomSubjects();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A logged-out user is sent to login and the record screen is not opened.
     */
    public void onrecord(View v) {
        if (!UserBean.isLogin()) {
            SYConfigUtils.toLogin(this);
            return;
        }
        changeView(ExamsRecordActivity.class, null);
    }

    /**
     * 考试信息
     */
    public final void loadExamInfo() {
        // The course id is re-read from preferences on each call, with "" when nothing is saved.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().getExamInfo(courseInfoId, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<ParamBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<ParamBean> result) {
                        // Null data leaves the total-time label unchanged.
                        if (result.data != null) {
                            bindingView.tvTotalTime.setText(String.format("考试计时:%s分钟", result.data.totalTime));
                        }
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<ParamBean> result, Throwable e) {

                    }
                });
    }

    /**
     * 收集科目信息
     */
    public final void loadRandomSubjects() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        Map<String, String> map = new HashMap<>();
        map.put("courseInfoId", courseInfoId);
        HttpClient.Builder.getZkdsBuilder().listRandomSubject(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<SubjectBean>>>(this, true) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<List<SubjectBean>> result) {
                        // A null or empty list returns early, so the existing buttons and subjects
                        // stay as they were.
                        if (result.data == null || result.data.size() <= 0) {
                            return;
                        }
                        subjects = result.data;

                        // Old buttons are removed first so that a repeated call does not stack a
                        // second set.
                        bindingView.layoutStart.removeAllViews();
                        for (SubjectBean subject : result.data) {

                            View view = View.inflate(EnterExamsActivity.this, R.layout.layout_recod_btn, null);
                            TextView tvStart = view.findViewById(R.id.tv_start);
                            // The server's btnName is used when present; otherwise the label is
                            // "开始" plus the subject name, e.g. a subject named X with no btnName
                            // shows "开始X".
                            tvStart.setText(TextUtils.isEmpty(subject.btnName) ? "开始" + subject.name : subject.btnName);
                            bindingView.layoutStart.addView(view);
                            // Each listener captures its own subject and copies its id into the
                            // shared field before starting, so the latest tap decides which
                            // subject startExam2 uses.
                            tvStart.setOnClickListener((v) -> {
                                subjectId = subject.id;
                                startExam2();
                            });
                        }
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<List<SubjectBean>> result, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }



    /**
     * Posts a JSON body with "eid" set to id and an empty "questions" array, e.g. id "12" gives
     * eid "12" and questions []. On success startExam2 runs again with the unchanged subjectId.
     */
    public final void submitExam(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", id);
        List<Object> issues = new ArrayList<>();
        map.put("questions", issues);
        RequestBody body = RequestBody.create(HttpClient.mediaType, GsonUtils.GsonString(map));

        HttpClient.Builder.getZkdsBuilder().finsh(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(this, true) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<String> result) {
                        startExam2();
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<String> result, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Login is checked first; a logged-out user is sent to login and no request is made.
     */
    public final void startExam2() {
        if (!UserBean.isLogin()) {
            SYConfigUtils.toLogin(this);
            return;
        }

        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().startExam(UserBean.getUserId(), courseInfoId, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<TestInfoBean> result) {
                        if (result.data != null) {
                            testInfo = result.data;
                            // testId is parsed from the string id, so a non-numeric id throws
                            // NumberFormatException inside this callback.
                            testInfo.testId = Integer.parseInt(testInfo.id);
                            testInfo.isStart = true;//是否启动了考试
                            testInfo.isShowScore = true;//当前考试是否出成绩
                            testInfo.isKaoshi = true;//是否模拟考试
                            ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfo);
                            Bundle bundle = new Bundle();
                            bundle.putInt("modelQusetion", 1);//1 模拟考试
                            bundle.putInt("model", 3);
                            bundle.putString("testId", testInfo.id);
                            bundle.putBoolean("isScoce", true);
                            // Request code 200 is used, but onActivityResult here only forwards to
                            // super.
                            changeViewForResult(ZuotiActivity.class, bundle, 200);
                        }

                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<TestInfoBean> result, Throwable e) {
                        // Status 1 together with this exact server message opens order
                        // confirmation with type 1; other status-1 messages fall through to the
                        // toast.
                        if (status == 1 && msg.equals("未购买题库")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            changeViewForResult(OrderConfirmActivity.class, bundle, 200);
                        } else if (status == 4) {
                            submitExam(result.data.id);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                });
    }

    /**
     * rxBus
     */
    public final void subscribeRxBus() {
        // Listens on RxBus channel 0 through addSubscription; only code 17 reacts, restarting the
        // exam with the current subjectId.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
            if (rxBusBaseMessage.getCode() == 17) {
                startExam2();

            }
        }));
    }
}
