/*
 * Shows a test's questions one per page in a horizontal pager and lets the user answer, bookmark,
 * share, add notes and submit. It works on the TestInfoBean held by MyApplication, which the
 * adapter, the answer sheet and the report screen also read. The integer `type` from the launching
 * bundle decides which header is shown, whether an elapsed-time counter runs (type 3), whether
 * answers advance to the next page (types 1 and 3), and whether submitting posts to the server
 * (types 1 and 3 with a logged-in user). Page changes and LayoutAdapter callbacks keep
 * currentPosition and the bean's currentQuestion/currentQuestionOrder up to date, and getUpload
 * later sends those values. The static AnswerSheetActivity.isJiaoJuan flag decides whether leaving
 * asks for submission first.
 */
package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.LayoutAdapter;
import com.velvadex.shengyu.adapter.LayoutAdapter.TikeViewHolder;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.ToastUtil;
import com.velvadex.shengyu.wight.CenterDrawableTextView;
import com.velvadex.shengyu.wight.RecyclerViewPager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

//重做错题
public class ErrorCementActivity extends BaseActivity implements LayoutAdapter.OnGetAnswer {

    private RecyclerViewPager vpPager;
    private LayoutAdapter mAdapter;
    private LinearLayout layout_time;
    private TextView tv_total;
    private CenterDrawableTextView tvDtk;
    private TextView tv_time;
    private TextView btn_hand;
    private TextView tv_current;
    private TextView tvErrors;
    /**
     * True while the activity is in the background or the pause dialog is open; the timer task
     * skips its increment while this is set, so paused time is not added to currentTime.
     */
    private boolean isPause = false;
    private CenterDrawableTextView tvCollection;
    /**
     * Mode read from the launching bundle's "type" key; showData, onGetAnswer, jiaojuan and the
     * back handling each branch on values 1 to 4.
     */
    private int type;
    /**
     * Shared with other screens through MyApplication and changed in place (answers, current
     * question, notes, bookmark state); it is stored back into the application before the answer
     * sheet or report is opened.
     */
    private TestInfoBean testInfoBean;
    private TextView btn_rightmenu;
    /**
     * Elapsed milliseconds shown on btn_hand. It starts at the field default of zero and grows by
     * 1000 per timer tick. It is written on the timer thread and read on the UI thread.
     */
    private long currentTime;
    /**
     * Created only in type 3 by showData; onDestroy cancels it.
     */
    private Timer timer;
    private QuestionsBean currentQuestion;
    private RelativeLayout rlTitle;
    private CenterDrawableTextView btnLeftmenu;
    private TextView tvTitle;
    private CenterDrawableTextView btnRightmenu;
    private RelativeLayout layout_nozujian;
    private RelativeLayout layout_zujian;
    private TextView tv_zujian_total;
    private TextView tv_zujian_current;
    private TextView tv_ti_type;
    private TextView tv_zujian_type;
    private LinearLayout layout_save;
    /**
     * Index into testInfoBean.questions of the page shown; share, bookmark and the note result use
     * it to pick the question, and changView also sets it.
     */
    private int currentPosition;
    private boolean isNoShowjx;  //补充练习的解析

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on window flag follows the stored "keeplive" preference and is set or
        // cleared before super.onCreate runs.
        if(Preferences.getBoolean("keeplive")){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //去除此flag
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared and the timer cancelled here so the timer task stops posting time
        // updates once the activity is gone.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //去除此flag
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Type 4, or a missing bean, falls back to the default back handling with no submit
            // prompt.
            if(type == 4 || testInfoBean == null) return super.onKeyDown(keyCode, event);
            // Before submission, back is consumed. When isShowScore is false and model is not 3 it
            // submits at once; otherwise it asks for confirmation first. After submission this
            // returns false without calling super.
            if(!AnswerSheetActivity.isJiaoJuan){
                // 考试模式时返回不退出，提示点击交卷。
                // 练习模式和随机模式时可以直接退出
                if(!testInfoBean.isShowScore && testInfoBean.model != 3){
                    jiaojuan();
                }else {
                    UIAlertView.showAlertView(ErrorCementActivity.this, "温馨提示", "是否点击确认交卷?", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                        @Override
                        public void OnAlertViewClick(int position) {
                            UIAlertView.dissmiss();
                            switch (position) {
                                case 0:
                                    break;
                                case 1:
                                    jiaojuan();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private LinearLayoutManager layout;
    @Override
    protected int setViewLayout() {
        return R.layout.activity_error_cement;
    }
    @Override
    protected void initViews() {
        // Resets the static flag shared with AnswerSheetActivity, so a submitted state left from
        // an earlier session does not let back exit without a prompt.
        AnswerSheetActivity.isJiaoJuan = false;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        isNoShowjx = bundle.getBoolean("isNoShowjx");
        testInfoBean = ((MyApplication)getApplication()).getTestInfoBean();
        // Returns before any view or the adapter is bound, so nothing after this point runs,
        // showData included.
        if(testInfoBean == null || testInfoBean.questions == null){
            showToast("数据出现异常请重新操作");
            return;
        }
        layout_time =  (LinearLayout) findViewById(R.id.layout_time);
        tv_time =  (TextView) findViewById(R.id.tv_time);
        tv_ti_type = (TextView) findViewById(R.id.tv_ti_type);
        tv_current = (TextView) findView(R.id.tv_current);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        btnLeftmenu =  (CenterDrawableTextView) findViewById(R.id.btn_leftmenu);
        tvTitle =  (TextView) findViewById(R.id.tv_title);
        btnRightmenu =  (CenterDrawableTextView) findViewById(R.id.btn_rightmenu);

        tv_total =(TextView) findViewById(R.id.tv_total);
        vpPager = (RecyclerViewPager) findViewById(R.id.vp_pager);
        tvDtk = (CenterDrawableTextView) findViewById(R.id.tv_dtk);
        tvCollection = (CenterDrawableTextView) findViewById(R.id.tv_collection);
        tvErrors = (TextView) findViewById(R.id.tv_errors);
        layout_save =(LinearLayout)findView(R.id.layout_save);

        //组卷模式
        layout_zujian = (RelativeLayout) findView(R.id.layout_zujuan_title);
        layout_nozujian = (RelativeLayout) findView(R.id.layout_nozujian_title);
        tv_zujian_total = (TextView) findView(R.id.tv_zujian_total);
        tv_zujian_current = (TextView) findView(R.id.tv_zujian_current);
        tv_zujian_type = (TextView) findView(R.id.tv_zujian_type);
        btn_hand = (TextView) findView(R.id.btn_hand);


        // A horizontal LinearLayoutManager puts the questions side by side, one per page. The
        // adapter gets the shared bean and the type, and reports answers back through onGetAnswer.
        layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vpPager.setLayoutManager(layout);
        vpPager.setInertia(true);
        mAdapter = new LayoutAdapter(this,testInfoBean,type);
        mAdapter.setOnGetAnswer(this);
        vpPager.setAdapter(mAdapter);
        vpPager.setSinglePageFling(false);



        /**
         * 滑动监听
         */
        vpPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Keeps the counters, currentPosition and the bean's current question in step with
                // the visible page. Moving from page 0 to page 1 shows "2" and points the bean at
                // questions[1].
                currentPosition = newPosition;
                tv_current.setText(newPosition+1+"");
                tv_zujian_current.setText((newPosition+1)+"");
                currentQuestion = testInfoBean.questions.get(newPosition);

                testInfoBean.currentQuestionOrder = currentQuestion.orders;
                testInfoBean.currentQuestion = currentQuestion.questionId;

                updateCollection(currentQuestion.isCollect);
                tv_ti_type.setText(currentQuestion.typeName);
                tv_zujian_type.setText(currentQuestion.typeName);

                //更新上一道题的状态必须
                TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(oldPosition);
                //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
                if(viewHolder!=null){
                    mAdapter.onBindViewHolder(viewHolder,oldPosition);
                }
                //判断是否在最后一道题跟练习模式
                if (type == 1
                        && oldPosition>0 && newPosition>0
                        && oldPosition == testInfoBean.questions.size()-1
                        && vpPager.isleft && oldPosition == newPosition) {
                    ((MyApplication)getApplication()).setTestInfoBean(testInfoBean);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", type);
                    changeViewForResult(ReportActivity.class,bundle1,200);
                }

            }
        });

        // Binds the same view id as btnRightmenu; this reference is the one that gets the click
        // listener.
        btn_rightmenu = (TextView) findViewById(R.id.btn_rightmenu);


        btn_rightmenu.setOnClickListener(this);
        layout_time.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvDtk.setOnClickListener(this);
        btn_hand.setOnClickListener(this);
        layout_save.setOnClickListener(this);

        // Must run after the views and adapter above are bound, because it sets their visibility
        // and text.
        showData();

    }

    private void showData() {
        // Sets the defaults first: the plain header is shown, and the assembled-paper header and
        // save button are hidden. The type branches below then override them.
        layout_zujian.setVisibility(View.GONE);
        layout_nozujian.setVisibility(View.VISIBLE);
        layout_save.setVisibility(View.GONE);
        if(type == 1){
            tvErrors.setVisibility(View.GONE);
            layout_save.setVisibility(View.VISIBLE);
        }else if(type == 2){
            tvErrors.setVisibility(View.GONE);
        }else if(type == 3){
            tvErrors.setVisibility(View.GONE);
            layout_time.setVisibility(View.VISIBLE);
            tvErrors.setVisibility(View.GONE);
            layout_zujian.setVisibility(View.VISIBLE);
            layout_nozujian.setVisibility(View.GONE);
        }else if(type == 4){
            if(isNoShowjx){
                tvErrors.setVisibility(View.GONE);
            }
        }
        // Starts at page 0. The block below then moves to the saved question in every case except
        // type 4 without isShowScore.
        vpPager.scrollToPosition(0);
        if(testInfoBean == null)return;
        this.setTitle(testInfoBean.name);
        tv_total.setText("/"+testInfoBean.questions.size());
        tv_zujian_total.setText("/"+testInfoBean.questions.size());

        // With an empty question list the type label and bookmark icon are left as they are.
        if(testInfoBean.questions.size()>0){
            QuestionsBean questionsBean = testInfoBean.questions.get(0);
            tv_ti_type.setText(questionsBean.typeName);
            tv_zujian_type.setText(questionsBean.typeName);
            updateCollection(questionsBean.isCollect);
        }
        //本次考试成绩模式下应该第一道。
        if (type == 4 && !testInfoBean.isShowScore) {
        }else {
            int currentpostion = getCurrentPostion(testInfoBean);
            vpPager.scrollToPosition(currentpostion);
            currentPosition =currentpostion;
        }

        // Type 3 counts elapsed time. The Timer is a daemon whose task runs on a background thread
        // every 1000 ms, so the label update is posted through runOnUiThread.
        if(type == 3){
            DateUtil.StringTolong(testInfoBean.beginTime, "yyyy-MM-dd HH:mm:ss");
            timer = new Timer(true);
            timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!isPause) {
                            currentTime = currentTime + 1000;
                            runOnUiThread(new Runnable() {          //更新UI,重新显示时间
                                @Override
                                public void run() {
                                    btn_hand.setText(DateUtil.formatDuring(currentTime));
                                }
                            });
                        }
                    }
                }, 0, 1000);
        }

    }

    //获取当前应该在那个位置
    private int getCurrentPostion(TestInfoBean testInfoBean){
        // Linear search for the first question whose orders equals currentQuestionOrder, returning
        // 0 when none matches or the list is empty. With orders 5, 6, 7 and a current order of 6
        // the result is 1.
        int postion = 0;
        List<QuestionsBean> questions = testInfoBean.questions;
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean questionsBean = questions.get(i);
            if(testInfoBean.currentQuestionOrder == questionsBean.orders){
                postion = i;
                break;
            }
        }
        return postion;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stops the time count while the break dialog is open; its only button clears isPause
            // again.
            case R.id.btn_hand://暂停
                isPause = true;
                UIAlertView.showAlertView(this, "休息一下", "已用时" + btn_hand.getText().toString(), new String[]{"继续做题"}, new UIAlertView.OnAlertViewClickListener() {
                    @Override
                    public void OnAlertViewClick(int position) {
                        switch (position) {
                            case 0:
                                isPause = false;
                                break;
                            default:
                                break;
                        }
                        UIAlertView.dissmiss();
                    }
                });

                break;
            case R.id.btn_leftmenu://返回
                // Type 4 just closes, with no submit prompt or upload.
                if(type == 4){
                    finish();
                    return;
                }
                // Same rule as the back key: before submission it either submits at once or asks
                // for confirmation, and once submitted it simply closes.
                if(!AnswerSheetActivity.isJiaoJuan){
                    // 考试模式时返回不退出，提示点击交卷。
                    // 练习模式和随机模式时可以直接退出
                    if(!testInfoBean.isShowScore && testInfoBean.model != 3){
                        jiaojuan();
                    }else {
                        UIAlertView.showAlertView(ErrorCementActivity.this, "温馨提示", "是否点击确认交卷？", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                            @Override
                            public void OnAlertViewClick(int position) {
                                UIAlertView.dissmiss();
                                switch (position) {
                                    case 0:
                                        break;
                                    case 1:
                                        jiaojuan();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }else {
                    finish();
                }

                break;
            case R.id.btn_rightmenu://分享
                // Any exception from the index lookup or from opening the share panel is caught
                // and ignored, so the tap then does nothing.
                try {
                    showShare(testInfoBean.questions.get(currentPosition).questionId);
                }catch (Exception e){
                }

                break;
            case R.id.layout_save://保存退出

                // The save-and-exit confirmation and the submit confirmation below both call
                // jiaojuan on the second button and only close the dialog on the first.
                UIAlertView.showAlertView(this, "温馨提示", "是否需要保存退出", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                    @Override
                    public void OnAlertViewClick(int position) {
                        UIAlertView.dissmiss();
                        switch (position) {
                            case 0:
                                return;
                            case 1:
                                jiaojuan();
                                return;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.layout_time://交卷
                UIAlertView.showAlertView(this, "温馨提示", "是否点击确认交卷？", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                    @Override
                    public void OnAlertViewClick(int position) {
                        UIAlertView.dissmiss();
                        switch (position) {
                            case 0:
                                return;
                            case 1:
                                jiaojuan();
                                return;
                            default:
                                break;
                        }
                    }
                });

                break;
            case R.id.tv_collection://收藏
                // Toggles the bookmark on the server for the question on the current page.
                collection(testInfoBean.questions.get(currentPosition));
                break;
            case R.id.tv_dtk:
                ((MyApplication)getApplication()).setTestInfoBean(testInfoBean);
                changeViewForResult(AnswerSheetActivity.class, getIntent().getBundleExtra("bundle"), 200);
                break;
        }
    }


    private void showShare(String questionId) {
        // Builds the ShareSDK one-key share panel; both the title link and the page link carry the
        // question id as a query parameter.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getResources().getString(R.string.app_name));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://admin.tiku.example/shareQuestion?id=" + questionId);
        // text是分享文本
        oks.setText("快来帮我看看这道题吧！会的是大神");
        oks.setImageUrl("https://admin.tiku.example/images/logo.jpg");
        // 网站分享URL
        oks.setUrl("https://admin.tiku.example/shareQuestion?id=" + questionId);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the activity freezes the elapsed-time counter, and onResume lets it count again.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }


    /**
     * 数据生成
     */
    private Map<String,Object> getUpload() {
        // Builds the finish payload: the test id, the current question, and only those questions
        // with a non-empty myAnswer. isCorrect comes from exact, case-sensitive string equality
        // with answer, without the trim used in onGetAnswer. The score is kept only when the
        // answer is correct. For answer "A", myAnswer "A" gives isCorrect 1 and the question's
        // score; myAnswer "AB" gives 0 and 0.
        Map<String,Object> uploadbean = new HashMap<>();
        uploadbean.put("eid", testInfoBean.id);
        uploadbean.put("currentQuestion", testInfoBean.currentQuestion);
        uploadbean.put("currentQuestionOrder", testInfoBean.currentQuestionOrder);

        List<QuestionsBean> uploadList = new ArrayList<>();
        for (QuestionsBean questionsBean : testInfoBean.questions) {
            if(!TextUtils.isEmpty(questionsBean.myAnswer)){
                QuestionsBean upBean = new QuestionsBean();
                upBean.id = questionsBean.id; //id
                upBean.questionId = questionsBean.questionId;
                upBean.myAnswer = questionsBean.myAnswer;
                upBean.answerTime = questionsBean.answerTime;
                upBean.isCorrect = questionsBean.myAnswer.equals(questionsBean.answer)?1:0;
                if(upBean.isCorrect == 1){
                    upBean.score = questionsBean.score;
                }else {
                    upBean.score = 0;
                }
                uploadList.add(upBean);
            }
        }
        uploadbean.put("questions", uploadList);
        return uploadbean;
    }


    /**
     * 交卷
     */
    private void jiaojuan() {
        // A user who is not logged in, and types 2 and 4, just close, so only types 1 and 3 reach
        // the upload below.
        if (!UserBean.isLogin()) {
            finish();
            return;
        }
        if(type == 2 || type  == 4){
            finish();
            return;
        }
        LoadDialog.show(ErrorCementActivity.this);

        // The payload map is serialised with fastjson and posted as a JSON body. The loading
        // dialog is dismissed on both failure and success.
        MyOkHttp.get().postJson("https://admin.tiku.example/app/testinfo/finish", JSON.toJSONString(getUpload()), new GsonResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String error_msg){
                LoadDialog.dismiss(ErrorCementActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String headerTag,String response) {
                LoadDialog.dismiss(ErrorCementActivity.this);
                // Posts two DataSynEvents tagged with the simple class names of ZjlxXzActivity and
                // YylxActivity, so subscribers that filter on those tags can react to the finished
                // test.
                DataSynEvent dynEvent= new DataSynEvent();
                dynEvent.tagName = ZjlxXzActivity.class.getSimpleName();
                EventBus.getDefault().post(dynEvent);

                 dynEvent= new DataSynEvent();
                dynEvent.tagName = YylxActivity.class.getSimpleName();
                EventBus.getDefault().post(dynEvent);

                // Closes this screen; type 3 also goes on to the score report through
                // changeActivity.
                finish();
                if(type==3){
                    changeActivity();
                }
            }
        });
    }



    //跳转到成绩报告
    private void changeActivity( ){
        // Finishes every ErrorCementActivity tracked by AppManager and dismisses any open dialog.
        // It then stores the bean back into the application, opens ReportActivity with the
        // original bundle, and posts the same two sync events again.
        AppManager.getAppManager().finishActivity(ErrorCementActivity.class);
        UIAlertView.dissmiss();
        ((MyApplication)getApplication()).setTestInfoBean(testInfoBean);
        changeView(ReportActivity.class,getIntent().getBundleExtra("bundle"),true);

        DataSynEvent dynEvent= new DataSynEvent();
        dynEvent.tagName = ZjlxXzActivity.class.getSimpleName();
        EventBus.getDefault().post(dynEvent);

        dynEvent= new DataSynEvent();
        dynEvent.tagName = YylxActivity.class.getSimpleName();
        EventBus.getDefault().post(dynEvent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is used for both the answer sheet and the report. On RESULT_OK the pager
        // jumps to the "postion" extra, which defaults to page 0.
        if (requestCode == 200) {//答题卡
            if (RESULT_OK == resultCode) {
                int postion = data.getIntExtra("postion",0);
                vpPager.scrollToPosition(postion);
            }
        }else if(requestCode == 2001){
            // Request 2001 comes from AddNoteActivity. The returned note text is stored on the
            // current question and the visible page is bound again so the note appears.
            if(RESULT_OK == resultCode && data!=null){
                String content = data.getStringExtra("content");
                testInfoBean.questions.get(currentPosition).noteContent =content;
                TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(currentPosition);
                //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
                if(viewHolder!=null){
                    mAdapter.onBindViewHolder(viewHolder,currentPosition);
                }
            }
        }
    }


    /**
     * Binds the page at position again if its holder is currently laid out; a null holder is
     * skipped.
     */
    private void upData(int position) {
        TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(position);
        //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
        if(viewHolder!=null){
            mAdapter.onBindViewHolder(viewHolder,position);
        }
    }

    @Override
    public void onGetAnswer(int position, QuestionsBean questionsBean) {
        currentQuestion = questionsBean;
        testInfoBean.currentQuestionOrder = currentQuestion.orders;
        testInfoBean.currentQuestion = currentQuestion.questionId;
        if(type == 1){
            boolean isCurrent = questionsBean.type.equals("问答题")||questionsBean.type.equals("案例题")||questionsBean.type.equals("填空题")?true:questionsBean.myAnswer.trim().equals(questionsBean.answer);
            if(isCurrent){//答对了
                //如果你是单选题，判断题
                if(questionsBean.type.equals("单选题")){//判断单选
                    if(position<testInfoBean.questions.size()-1){
                        vpPager.smoothScrollToPosition(position+1);
                        upData(position);
                    }else {
                        TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(position);
                        //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
                        if(viewHolder!=null){
                            mAdapter.onBindViewHolder(viewHolder,position);
                        }
                    }
                }else if(questionsBean.type.equals("不定项选择题")||questionsBean.type.equals("多选题")){
                    //答对多选，不处理，因为答题卡没选对。
                }else if(questionsBean.type.equals("判断题")){
                    if(position<testInfoBean.questions.size()-1){
                        vpPager.smoothScrollToPosition(position+1);
                        upData(position);
                    }else {
                        TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(position);
                        //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
                        if(viewHolder!=null){
                            mAdapter.onBindViewHolder(viewHolder,position);
                        }
                    }
                }else if(questionsBean.type.equals("问答题")
                        ||questionsBean.type.equals("案例题")
                        ||questionsBean.type.equals("填空题")){
                    //不跳成功，但是要变化ui
                }
            }else {//答错了
                if(!questionsBean.type.equals("不定项选择题")&&!questionsBean.type.equals("多选题")){
                TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(position);
                //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
                if(viewHolder!=null){
                    mAdapter.onBindViewHolder(viewHolder,position);
                }
            }
         }
        }else if(type == 3){//组卷模式
            if(questionsBean.type.equals("单选题")){//判断单选
                if(position<testInfoBean.questions.size()-1){
                    vpPager.smoothScrollToPosition(position+1);
                    upData(position);
                }
            }else if(questionsBean.type.equals("不定项选择题")||questionsBean.type.equals("多选题")){
                //答对多选，不处理，因为答题卡没选对。
            }else if(questionsBean.type.equals("判断题")){
                if(position<testInfoBean.questions.size()-1){
                    vpPager.smoothScrollToPosition(position+1);
                    upData(position);
                }
            }else if(questionsBean.type.equals("问答题")
                    ||questionsBean.type.equals("案例题")
                    ||questionsBean.type.equals("填空题")){
                //不跳成功，但是要变化ui
            }
        }

    }

    @Override
    public void changView(int type,int position, QuestionsBean questionsBean) {
        currentPosition = position;
        if(type == R.id.tv_dayjxjc){
            Bundle bundle = new Bundle();
            bundle.putString("qid", questionsBean.questionId);
            changeView(ErrorRecoveryActivity.class, bundle);
        }else if(type == R.id.tv_add_note){
            Bundle bundle = new Bundle();
            bundle.putString("testId",""+ testInfoBean.testId);
            bundle.putString("questionId",questionsBean.questionId);
            bundle.putString("content",questionsBean.noteContent);
            changeViewForResult(AddNoteActivity.class,bundle,2001);
        }else if(type == R.id.tv_look_jx){
            TikeViewHolder viewHolder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(position);
            //如果显示老的，就把老的数据加载一下，这边有可能报空指针。因为当快速滑动的时候会出现你期望的可是没有实例化所以会有空指针，但是没有关系知道原因了处理起来就好办。
            if(viewHolder!=null){
                mAdapter.onBindViewHolder(viewHolder,position);
            }
        }

    }
    /**
     * 更新收藏
     */
    private void updateCollection(boolean isCheck) {
        // Switches the bookmark icon above the label. setCompoundDrawables needs bounds set on the
        // drawable, so they are set to its minimum size first.
        Drawable top = null;
        if (isCheck) {
            top = getResources().getDrawable(R.mipmap.ic_collection_start);
        } else {
            top = getResources().getDrawable(R.mipmap.ic_tike_collection);
        }
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvCollection.setCompoundDrawables(null, top, null, null);
    }

    /**
     * 收藏
     */
    private void collection( final QuestionsBean questionsBean) {
        // Posts the stored user id, the test id and the question id. The server replies "0" for
        // not bookmarked and "1" for bookmarked, and the icon and the question's isCollect follow
        // that reply; any other reply leaves both unchanged.
        LoadDialog.show(ErrorCementActivity.this);
        Map<String,Object> params = new HashMap<>();
        params.put("uid",Preferences.getString("user_id"));
        params.put("testId",""+testInfoBean.testId);
        params.put("questionId",questionsBean.questionId);
        MyOkHttp.get().post("https://admin.tiku.example/app/question/collectOrCancel", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg){
                LoadDialog.dismiss(ErrorCementActivity.this);
                ToastUtil.showToast(ErrorCementActivity.this,error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String headerTag,String response) {
                LoadDialog.dismiss(ErrorCementActivity.this);
                //0 未收藏，1 已收藏
                if (response.equals("0")) {
                    updateCollection(false);
                    questionsBean.isCollect = false;
                } else if (response.equals("1")) {
                    updateCollection(true);
                    questionsBean.isCollect = true;
                }
            }
        });
    }

}
