/*
 * Runs a timed mock exam as a horizontal pager of questions. The questions come from the exam held
 * on MyApplication. initViews copies them into mlistQuestion, wires the pager, and calls showData,
 * which fills the header and, outside view mode, starts a once-a-second countdown that submits the
 * paper when the end time passes. The adapter calls back through onGetAnswer and changView. Page
 * changes, those callbacks and onActivityResult all share currentPostion, which decides the
 * question that the collect, share and note actions act on. Submission sends only answered
 * questions, scored on the device, then opens the report screen.
 */
package com.velvadex.shengyu.tike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.OnlineExamAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.util.LogUtils;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.ToastUtil;
import com.velvadex.shengyu.wight.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnGetAnswer lets OnlineExamAdapter report answers and taps inside a page back to
 * this activity.
 */
public class MnksActivity extends BaseActivity implements OnlineExamAdapter.OnGetAnswer {

    private List<QuestionsBean> mlistQuestion;
    private RecyclerViewPager vpPager;
    private TextView tv_collection;
    private TextView tv_dtk;
    private OnlineExamAdapter mAdapter;
    /**
     * Index of the question on screen. The pager listener, onGetAnswer and changView all write it,
     * and collection, sharing and note saving read it, so it must stay inside mlistQuestion's
     * bounds.
     */
    private int currentPostion;
    private LinearLayoutManager layout;
    private TextView tv_countdown;
    private TextView tv_total_time;
    private TextView tv_current;
    private TextView tv_total;
    private TextView tv_ti_scoce;
    private TextView btn_rightmenu;
    /**
     * Read from the launching bundle and left at 0 when no bundle is passed. Only the value 2
     * changes behaviour here: it hides submission and the countdown.
     */
    private int type;
    private TextView tv_juaojuan;
    private TestInfoBean testInfoBean;
    /**
     * Created only when a countdown is started; onDestroy cancels it so no tick runs after the
     * activity is gone.
     */
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag follows the stored preference, so the display stays awake during
        // the exam only when the user asked for it.
        if (Preferences.getBoolean("keeplive")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Cleared again on exit so the flag cannot outlive the exam screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_mnks;
    }

    @Override
    protected void initViews() {

        mlistQuestion = new ArrayList<>();
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        if (mbundle != null) {
            this.type = mbundle.getInt("type");
        }
        // The exam arrives through the application object rather than the intent; if none is set
        // the list stays empty and showData does nothing.
        testInfoBean = ((MyApplication) getApplication()).getTestInfoBean();
        if (testInfoBean != null) {
            mlistQuestion.addAll(testInfoBean.questions);
        }
        tv_countdown = (TextView) findView(R.id.tv_countdown);
        tv_total_time = (TextView) findView(R.id.tv_total_time);
        tv_current = (TextView) findView(R.id.tv_current);
        tv_total = (TextView) findView(R.id.tv_total);
        tv_ti_scoce = (TextView) findView(R.id.tv_ti_scoce);
        tv_dtk = (TextView) findView(R.id.tv_dtk);
        tv_collection = (TextView) findView(R.id.tv_collection);
        tv_juaojuan = (TextView) findView(R.id.tv_juaojuan);
        vpPager = (RecyclerViewPager) findView(R.id.vp_pager);

        btn_rightmenu = (TextView) findViewById(R.id.btn_rightmenu);
        btn_rightmenu.setOnClickListener(this);
        tv_dtk.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_juaojuan.setOnClickListener(this);

        // A horizontal, non-reversed layout places each question as a side-by-side page.
        layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vpPager.setLayoutManager(layout);
        vpPager.setInertia(true);

        // The adapter receives the same list instance, so changes to its elements (answers, notes,
        // collect state) show up when a page is rebound.
        mAdapter = new OnlineExamAdapter(this, mlistQuestion,type);
        mAdapter.setOnGetAnswer(this);
        vpPager.setAdapter(mAdapter);
        vpPager.setSinglePageFling(false);

        vpPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Shown as one-based, so page 0 displays "1".
                currentPostion = newPosition;
                tv_current.setText((currentPostion + 1) + "");
                QuestionsBean bean = mlistQuestion.get(currentPostion);
                tv_ti_scoce.setText(bean.typeName + "(本题" + bean.questionScore + "分)");
                // Each question carries its own collect flag, so the icon is refreshed whenever
                // the page turns.
                updateCollection(bean.isCollect);
            }
        });
        showData();

    }

    /**
     * Returns early when no exam is loaded, leaving the header blank and starting no timer.
     */
    private void showData() {
        if (testInfoBean == null) {
            return;
        }
        setTitle(testInfoBean.name);
        tv_total_time.setText("总时长" + testInfoBean.totalTime + "分钟");
        tv_current.setText((currentPostion + 1) + "");
        tv_total.setText("/" + testInfoBean.questions.size());

        // Guarded because get on an empty question list would throw.
        if (testInfoBean.questions.size() > 0) {
            QuestionsBean bean = mlistQuestion.get(currentPostion);
            tv_ti_scoce.setText(bean.typeName + "(" + bean.questionScore + "分)");
            updateCollection(bean.isCollect);
        }

        if (type == 2) {  //查看
            tv_juaojuan.setVisibility(View.GONE);
            tv_countdown.setVisibility(View.GONE);
        } else {
            //倒计时
            final long endLong = DateUtil.StringTolong(testInfoBean.endTime, "yyyy-MM-dd HH:mm:ss");
            if (System.currentTimeMillis() < endLong) {
                // The daemon timer runs its task on a background thread, so every view change is
                // posted through runOnUiThread.
                mTimer = new Timer(true);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        // Remaining milliseconds. For example, an end 90,500 ms away gives diff
                        // 90500, which formatDuring1 turns into the shown text; the first tick
                        // with diff at or below zero submits instead.
                        final long diff = endLong - start;
                        if (diff <= 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    jiaojuan();
                                }
                            });
                            // Cancelling here stops further ticks, so the timer submits the paper
                            // only once.
                            mTimer.cancel();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //设置倒计时后的时间
                                    tv_countdown.setText(DateUtil.formatDuring1(diff));
                                }
                            });
                        }
                    }
                };
                // Zero delay draws the countdown at once, then it refreshes every 1000 ms.
                mTimer.schedule(timerTask, 0, 1000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_juaojuan:
                jiaojuan();
                break;
            case R.id.tv_dtk:
                ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                changeViewForResult(ExamDtkActivity.class, null, 200);
                break;
            case R.id.tv_collection:
                // The bounds check keeps an empty list from throwing when the collect button is
                // tapped.
                if (currentPostion < mlistQuestion.size()) {
                    collection(mlistQuestion.get(currentPostion));
                }

                break;
            case R.id.btn_rightmenu:
                // Any exception, such as get on an empty list, is caught, so the tap then does
                // nothing.
                try {
                    showShare(mlistQuestion.get(currentPostion).questionId);
                } catch (Exception e) {
                }

                break;
        }

    }


    /**
     * Builds a share sheet whose title link and target link both embed the question id, with the
     * app name as title and a fixed text and image.
     */
    private void showShare(String id) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(getResources().getString(R.string.app_name));

        // 标题链接
        oks.setTitleUrl("https://admin.tike.example/shareQuestion?id=" + id);

        // 分享文本
        oks.setText("快来帮我看看这道题吧！会的是大神");

        // 分享网络图片
        oks.setImageUrl("https://admin.tike.example/images/logo.jpg");

        // 分享链接
        oks.setUrl("https://admin.tike.example/shareQuestion?id=" + id);

        // 启动分享GUI
        oks.show(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // The answer card returns the chosen index as "postion", defaulting to 0. The pager
            // jumps straight there, which fires the page-changed listener.
            if (Activity.RESULT_OK == resultCode) {//答题卡
                int postion = data.getIntExtra("postion", 0);
                vpPager.scrollToPosition(postion);
            }
        } else if (requestCode == 2001 && Activity.RESULT_OK == resultCode && data != null) {//添加笔记
            String content = data.getStringExtra("content");
            // The note is stored on the question at currentPostion, which changView set just
            // before opening the editor.
            mlistQuestion.get(currentPostion).noteContent = content;
            // Rebinding the visible holder redraws the page with the new note. If the page is off
            // screen the holder is null, and the adapter reads the note from the list on its next
            // bind.
            OnlineExamAdapter.TikeViewHolder holder = (OnlineExamAdapter.TikeViewHolder) vpPager.findViewHolderForAdapterPosition(currentPostion);
            if (holder != null) {
                mAdapter.onBindViewHolder(holder, currentPostion);
            }
        }
    }

    /**
     * Posts the answers as JSON and keeps a loading dialog up until the server replies. Success
     * passes the exam to ReportExamActivity; failure only shows the error.
     */
    private void jiaojuan() {
        LoadDialog.show(MnksActivity.this);
        MyOkHttp.get().postJson("https://admin.tike.example/app/testinfo/finish", JSON.toJSONString(getUpload()), new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(MnksActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String response) {
                LoadDialog.dismiss(MnksActivity.this);
                showToast(msg);
                Bundle bundle = new Bundle();
                bundle.putSerializable("testInfoBean", testInfoBean);
                changeView(ReportExamActivity.class, bundle, true);
            }
        });
    }

    /**
     * Builds the payload as the exam id plus one trimmed QuestionsBean per answered question.
     * Questions with a null or empty myAnswer are left out entirely.
     */
    private Map<String, Object> getUpload() {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", testInfoBean.id);
        List<QuestionsBean> mlist = new ArrayList<>();
        for (QuestionsBean bean : testInfoBean.questions) {
            if (!TextUtils.isEmpty(bean.myAnswer)) {
                QuestionsBean kh = new QuestionsBean();
                kh.id = bean.id;
                kh.myAnswer = bean.myAnswer;
                kh.answerTime = bean.answerTime;
                // Correctness is an exact string match. myAnswer "AB" against answer "AB" scores
                // questionScore, while "BA" against "AB", or any answer when bean.answer is null,
                // scores 0.
                kh.isCorrect = bean.myAnswer.equals(bean.answer) ? 1 : 0;
                if (kh.isCorrect == 1) {
                    kh.score = bean.questionScore;
                } else {
                    kh.score = 0;
                }
                mlist.add(kh);
            }

        }

        params.put("questions", mlist);
        return params;
    }

    private void updateCollection(boolean b) {
        int img = b ? R.mipmap.ic_collection_start : R.mipmap.ic_tike_collection;
        // Bounds are set by hand because setCompoundDrawables draws a drawable at its own bounds,
        // which are empty until set.
        Drawable drawable = getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes in the top slot, above the button text.
        tv_collection.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Sends the question and its test to the server and lets the reply decide the new state. "1"
     * marks it collected and "0" uncollected; any other reply leaves both the icon and the bean
     * unchanged.
     */
    private void collection(final QuestionsBean bean) {
        LoadDialog.show(MnksActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", Preferences.getString("user_id"));
        params.put("testId", bean.testId);
        params.put("questionId", bean.questionId);
        MyOkHttp.get().post("https://admin.tike.example/app/question/collectOrCancel", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(MnksActivity.this);
                ToastUtil.showToast(MnksActivity.this, error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String response) {
                LoadDialog.dismiss(MnksActivity.this);
                if (response.equals("0")) {
                    updateCollection(false);
                    bean.isCollect = false;
                } else if (response.equals("1")) {
                    updateCollection(true);
                    bean.isCollect = true;
                }

            }
        });


    }

    @Override
    public void onGetAnswer(int currentPostion, QuestionsBean bean) {
        this.currentPostion = currentPostion;
        LogUtils.i("fanbo", "答案" + bean.myAnswer);
        //设置答题时间
        bean.answerTime = DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
        // Only single-choice and true/false questions advance automatically, and never past the
        // last question. With 10 questions, index 9 fails 9 < 9 and stays put; other types wait
        // for the user to swipe.
        if (bean.type.equals("单选题")) {
            if (currentPostion < mlistQuestion.size() - 1)
                vpPager.smoothScrollToPosition(currentPostion + 1);
        } else if (bean.type.equals("不定项选择题")) {

        } else if (bean.type.equals("多选题")) {

        } else if (bean.type.equals("判断题")) {
            if (currentPostion < mlistQuestion.size() - 1)
                vpPager.smoothScrollToPosition(currentPostion + 1);
        } else if (bean.type.equals("问答题")) {
        } else if (bean.type.equals("案例题")) {

        } else if (bean.type.equals("填空题")) {

        }
    }

    @Override
    public void changView(int view, int currentPostion, QuestionsBean bean) {
        this.currentPostion = currentPostion;
        if (view == R.id.tv_dayjxjc) {
            Bundle bundle = new Bundle();
            bundle.putString("qid", bean.questionId);
            changeView(ErrorRecoveryActivity.class, bundle);
        } else if (view == R.id.tv_add_note) {
            Bundle mbundle = new Bundle();
            mbundle.putString("testId",bean.testId);
            mbundle.putString("questionId",bean.questionId);
            mbundle.putString("content",bean.noteContent);
            // Request code 2001 brings the edited note back through onActivityResult, and the
            // current note is passed so the editor can start from it.
            changeViewForResult(AddNoteActivity.class, mbundle, 2001);
        }
    }

    /**
     * Fetches a question's collect state and note once per question. issynchronization marks beans
     * already fetched, so later calls just redraw from the cached values.
     */
    private void getNoteAndCollect(final QuestionsBean bean, final int currentPostion) {
        if (bean.issynchronization) {
            updateCollection(bean.isCollect);
            OnlineExamAdapter.TikeViewHolder holder = (OnlineExamAdapter.TikeViewHolder) vpPager.findViewHolderForAdapterPosition(currentPostion);
            if (holder != null) {
                mAdapter.onBindViewHolder(holder, currentPostion);
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("uid", Preferences.getString("user_id"));
        params.put("questionId", bean.questionId);
        MyOkHttp.get().post("https://admin.tike.example/app/question/getNoteAndCollect", params, new GsonResponseHandler<String>() {
            // A failed request leaves issynchronization false, so the next call tries again.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }

            @Override
            public void onSuccess(int statusCode, String msg, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int isCollect = jsonObject.getInt("isCollect");
                    bean.isCollect = isCollect == 1;
                    bean.issynchronization = true;

                    updateCollection(bean.isCollect);

                    // noteContent is optional in the reply; when it is absent the old note is
                    // kept, and the collect state already read still stands.
                    try {
                        bean.noteContent = jsonObject.getString("noteContent");
                    } catch (JSONException ignored) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The page is rebound even when parsing failed, so it redraws from whatever the
                // bean now holds.
                OnlineExamAdapter.TikeViewHolder holder = (OnlineExamAdapter.TikeViewHolder) vpPager.findViewHolderForAdapterPosition(currentPostion);
                if (holder != null) {
                    mAdapter.onBindViewHolder(holder, currentPostion);
                }
            }
        });
    }


}
