/*
 * Shows a set of questions as horizontal pages, one question per page, where the user answers,
 * collects, annotates or shares the current question. When testType is 3 the list comes from the
 * launching bundle; for 1 or 2 it is fetched from a server URL chosen by testType. Either way,
 * mlist is the list the adapter renders, and currentPosition indexes into it. When the user swipes
 * away from a page, or the screen is destroyed, the answer on the page being left is posted back,
 * except for type 3. The adapter reports taps through onGetAnswer and changView, which update
 * currentPosition, decide whether to advance, and rebind that page's view holder so it redraws
 * from the changed bean.
 */
package com.velvadex.shengyu.tike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.OnlineLayoutAdapter;
import com.velvadex.shengyu.adapter.OnlineLayoutAdapter.TikeViewHolder;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.ToastUtil;
import com.velvadex.shengyu.wight.CenterDrawableTextView;
import com.velvadex.shengyu.wight.RecyclerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线答题
 */
public class OnlineExerciseActivity extends BaseActivity implements OnlineLayoutAdapter.OnGetAnswer {
    private OnlineLayoutAdapter mAdapter;
    private TextView tv_total, tv_current, tv_ti_type;
    /**
     * Index into mlist of the page the user is on. It is set by page changes, by adapter callbacks
     * and by the position the answer sheet passes in. lookJx and collection check it against
     * mlist.size() before use.
     */
    private int currentPosition = 0;
    private List<QuestionsBean> mlist;
    private RecyclerViewPager vpPager;
    private LinearLayoutManager layout;
    private String testId = "";
    private String name = "";
    private String isSolve = "";
    private int testType = 0; // 试卷类型 1，错题   2,收藏   3，从答题卡进入
    private TextView tvErrors;
    private CenterDrawableTextView tvCollection;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_error_cement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is set from the "keeplive" preference before the base class
        // builds the view, and onDestroy clears it again.
        if (Preferences.getBoolean("keeplive")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Every launch parameter is read from the Bundle extra named "bundle", so the launching
        // screen must supply it.
        testId = getIntent().getBundleExtra("bundle").getString("testId");
        name = getIntent().getBundleExtra("bundle").getString("name");
        isSolve = getIntent().getBundleExtra("bundle").getString("isSolve");
        testType = getIntent().getBundleExtra("bundle").getInt("testType");
        mlist = new ArrayList<>();
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        tv_ti_type = (TextView) findViewById(R.id.tv_ti_type);
        tv_current = (TextView) findView(R.id.tv_current);
        btnLeftmenu = (CenterDrawableTextView) findViewById(R.id.btn_leftmenu);
        btnRightmenu = (CenterDrawableTextView) findViewById(R.id.btn_rightmenu);
        tv_total = (TextView) findViewById(R.id.tv_total);
        vpPager = (RecyclerViewPager) findViewById(R.id.vp_pager);
        tvDtk = (CenterDrawableTextView) findViewById(R.id.tv_dtk);
        tvCollection = (CenterDrawableTextView) findViewById(R.id.tv_collection);
        tvErrors = (TextView) findViewById(R.id.tv_errors);
        vpPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // The counter shows a 1-based number, so moving to index 2 displays "3" beside the
                // "/N" total set in showData.
                currentPosition = newPosition;
                tv_current.setText("" + (newPosition + 1));
                QuestionsBean bean = mlist.get(newPosition);
                tv_ti_type.setText(bean.typeName);
                //翻页时提交上一题的作答
                answerError(mlist.get(oldPosition));

                //刷新上一题
                TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(oldPosition);
                // The holder is null when the old page is no longer attached. In that case it is
                // simply bound again when it scrolls back into view.
                if (null != holder) {
                    mAdapter.onBindViewHolder(holder, oldPosition);
                }

                updateCollection(bean.isCollect);

            }
        });
        btnRightmenu.setOnClickListener(this);
        tvErrors.setOnClickListener(this);
        tvDtk.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        tvCollection.setOnClickListener(this);


        setTitle(name);


        // Coming from the answer sheet, the bottom bar is hidden and the top icon takes over the
        // collect action. The question list arrives serialized under "qlist" along with the
        // starting position.
        if (testType == 3) {  //表示从答题卡来的
            findViewById(R.id.layout_botoom).setVisibility(View.GONE);
            //设置 顶部图标
            iv_collection.setVisibility(View.VISIBLE);
            tvErrors.setVisibility(View.GONE);
            tvDtk.setVisibility(View.GONE);
            tvCollection.setVisibility(View.GONE);

            currentPosition = getIntent().getBundleExtra("bundle").getInt("position");
            //直接使用答题卡传来的题目列表
            List<QuestionsBean> qlist = (List<QuestionsBean>) getIntent().getBundleExtra("bundle").getSerializable("qlist");
            mlist.addAll(qlist);

            layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            vpPager.setLayoutManager(layout);
            mAdapter = new OnlineLayoutAdapter(this, mlist);
            mAdapter.setTestType(testType);
            mAdapter.setOnGetAnswer(this);
            vpPager.setSinglePageFling(true);
            vpPager.setAdapter(mAdapter);


            // showData fills the header from item 0, and the scroll that follows moves the pager
            // to the position passed in.
            showData();

            vpPager.scrollToPosition(currentPosition);

            //查看解析
            lookJx();


        } else {
            getQustionList();
        }
    }

    private void showData() {
        // The total shows as "/N" next to tv_current, for example "3" and "/10". With an empty
        // list it reads "/0" and the type and collect icon are left unchanged.
        tv_total.setText("/" + mlist.size());
        if (mlist.size() > 0) {
            QuestionsBean bean = mlist.get(0);
            tv_ti_type.setText(bean.typeName);
            updateCollection(bean.isCollect);
        }
    }

    protected void updateCollection(boolean isCollect) {
        // The same icon is applied to both the bottom text button, as its top drawable, and the
        // top image. Which one is visible depends on testType.
        @DrawableRes int icon = isCollect ? R.mipmap.ic_collection_start : R.mipmap.ic_tike_collection;
        Drawable drawable = getResources().getDrawable(icon);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(null, drawable, null, null);
        iv_collection.setImageResource(icon);
    }


    private ImageView iv_collection;
    private CenterDrawableTextView btnLeftmenu;
    private CenterDrawableTextView btnRightmenu;
    private CenterDrawableTextView tvDtk;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_rightmenu: // 分享
                try {
                    // Any exception here, such as an empty list, is swallowed, so the tap does
                    // nothing.
                    showShare(mlist.get(currentPosition).questionId);
                } catch (Exception e) {
                }
                break;
            case R.id.tv_dtk:
                // The whole question list reaches the answer sheet through the application-wide
                // TestInfoBean instead of the bundle. Request code 200 brings back the chosen
                // position, and onDestroy clears the shared bean.
                TestInfoBean testInfoBean = new TestInfoBean();
                testInfoBean.name = tv_title.getText().toString();
                testInfoBean.questions = mlist;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                changeViewForResult(AnswerSheetActivity.class, bundle, 200);
                break;
            case R.id.iv_collection: //收藏
            case R.id.tv_collection: //收藏
                // RESULT_OK is set before the request runs, so the caller is told to refresh even
                // if toggling fails.
                setResult(Activity.RESULT_OK);
                collection();
                break;
            case R.id.tv_errors: //查看解析
                lookJx();
                break;
        }
    }

    private void showShare(String questionId) {
        // Builds the share sheet with the app name as title, a fixed message, an image, and a link
        // to the question by its id. The title link and the main link are the same.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(getResources().getString(R.string.app_name));
        // 标题链接
        oks.setTitleUrl("https://admin.quizhost.example/shareQuestion?id=" + questionId);
        // 分享文本
        oks.setText("快来帮我看看这道题吧！会的是大神");
        // 图片地址
        oks.setImageUrl("https://admin.quizhost.example/images/logo.jpg");
        // 分享链接
        oks.setUrl("https://admin.quizhost.example/shareQuestion?id=" + questionId);

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Reveals the analysis for the current question. An unanswered question gets the correct
     * answer copied into myAnswer, so the adapter draws it as answered. Because myAnswer is then
     * non-empty, leaving that page will submit it through answerError when testType is not 3.
     */
    private void lookJx() {
        if (currentPosition >= mlist.size()) {
            return;
        }
        QuestionsBean bean = mlist.get(currentPosition);
        //没有作答时以正确答案回显
        if (TextUtils.isEmpty(bean.myAnswer)) {
            bean.myAnswer = bean.answer;
        }
        TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(currentPosition);
        if (null != holder) {
            mAdapter.onBindViewHolder(holder, currentPosition);
        }
    }

    private void collection() {
        if (currentPosition >= mlist.size()) {
            return;
        }
        // The bean is captured when the user taps, so the callback updates that question's
        // isCollect even if the user has paged on since.
        final QuestionsBean questionsBean = mlist.get(currentPosition);
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("testId", testId);
        map.put("questionId", questionsBean.questionId);
        MyOkHttp.get().post("https://admin.quizhost.example/app/question/collectOrCancel", map, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {

                LoadDialog.dismiss(OnlineExerciseActivity.this);
                ToastUtil.showToast(OnlineExerciseActivity.this, error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String message, String response) {
                LoadDialog.dismiss(OnlineExerciseActivity.this);
                // The server replies "0" when the question has been removed from the collection
                // and "1" when it has been added. Any other reply leaves both the icon and the
                // bean unchanged.
                if (response.equals("0")) {//取消
                    updateCollection(false);
                    questionsBean.isCollect = false;
                } else if (response.equals("1")) {
                    updateCollection(true);
                    questionsBean.isCollect = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The page handler only submits pages the user swipes away from, so the page still open at
        // exit is submitted here.
        if (mlist.size() > 0) {
            answerError(mlist.get(currentPosition));
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        ((MyApplication) getApplication()).setTestInfoBean(null);
    }

    /**
     * Test type 2 loads collected questions and type 1 loads wrong questions filtered by isSolve.
     * The array reply is parsed into QuestionsBean objects that replace mlist.
     */
    private void getQustionList() {
        LoadDialog.show(this);
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("testId", testId);
        if (testType == 2) { //收藏
            url = "https://admin.quizhost.example/app/question/listCollect";
        } else if (testType == 1) {// 错题
            map.put("isSolve", isSolve);
            url = "https://admin.quizhost.example/app/question/listError";
        }

        // On failure the toast is shown and the screen closes, since it has nothing to display.
        MyOkHttp.get().post(url, map, new GsonResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(OnlineExerciseActivity.this);
                ToastUtil.showToast(OnlineExerciseActivity.this, error_msg);
                finish();
            }

            @Override
            public void onSuccess(int statusCode, String message, String response) {
                LoadDialog.dismiss(OnlineExerciseActivity.this);
                List<QuestionsBean> list = JSON.parseArray(response, QuestionsBean.class);
                mlist.clear();
                mlist.addAll(list);

                // The layout manager and adapter are attached only here, after the data arrives,
                // so the pager has no adapter while the request is pending.
                layout = new LinearLayoutManager(OnlineExerciseActivity.this, LinearLayoutManager.HORIZONTAL, false);
                vpPager.setLayoutManager(layout);
                mAdapter = new OnlineLayoutAdapter(OnlineExerciseActivity.this, mlist);
                mAdapter.setOnGetAnswer(OnlineExerciseActivity.this);
                vpPager.setSinglePageFling(true);
                vpPager.setAdapter(mAdapter);


                showData();
            }
        });


    }

    /**
     * 提交错题或收藏题的作答
     */
    private void answerError(QuestionsBean bean) {
        // Type 3 never posts, and a question with no answer is skipped. Otherwise the answer is
        // posted by the bean's id to the collect or error endpoint matching testType. The reply is
        // ignored.
        if (testType == 3) { //表示从答题卡来的
            return;
        }

        if (TextUtils.isEmpty(bean.myAnswer)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", bean.id);
        map.put("answer", bean.myAnswer);
        String url = "";
        if (testType == 2) { //收藏
            url = "https://admin.quizhost.example/app/question/answerCollect";
        } else if (testType == 1) {// 错题
            url = "https://admin.quizhost.example/app/question/answerError";
        }
        MyOkHttp.get().post(url, map, new GsonResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }

            @Override
            public void onSuccess(int statusCode, String message, String response) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes from the answer sheet and scrolls to the returned "postion", defaulting
        // to 0. Code 2001 comes from the note screen: it stores the returned text on the current
        // bean and rebinds that page.
        if (requestCode == 200) {
            if (RESULT_OK == resultCode) {
                int postion = data.getIntExtra("postion", 0);
                vpPager.scrollToPosition(postion);
            }

        } else if (requestCode == 2001) {
            if (RESULT_OK == resultCode) {
                if (data != null) {

                    String content = data.getStringExtra("content");
                    mlist.get(currentPosition).noteContent = content;
                    TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(currentPosition);
                    if (null != holder) {
                        mAdapter.onBindViewHolder(holder, currentPosition);
                    }
                }
                //如果是从答题卡跳转而来，需要告诉上级来进行刷新数据
                if (testType == 3) {
                    // In answer-sheet mode the result tells the answer sheet to reload, because a
                    // note changed.
                    setResult(RESULT_OK);
                }


            }
        }

    }

    /**
     * Called by the adapter after the user answers the question at postion.
     */
    @Override
    public void onGetAnswer(int postion, QuestionsBean bean) {
        currentPosition = postion;
        //判断对错
        boolean isRight = false;
        // The essay, case and fill-in types count as right without comparison. Every other type
        // compares the trimmed myAnswer with answer exactly.
        if (bean.type.equals("问答题") || bean.type.equals("案例题") || bean.type.equals("填空题")) {
            isRight = true;
        } else {
            isRight = bean.myAnswer.trim().equals(bean.answer);
        }
        if (isRight) {//回答正确则 跳转到下一题中去
            if (bean.type.equals("单选题")) {
                // A right single-choice answer moves to the next page and rebinds the answered
                // one; for example, index 3 of 10 scrolls to 4. On the last index it only rebinds.
                if (postion < mlist.size() - 1) {

                    vpPager.smoothScrollToPosition(postion + 1);
                    upData(postion);
                } else {
                    TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(postion);
                    if (null != holder) {
                        mAdapter.onBindViewHolder(holder, postion);
                    }
                }

            } else if (bean.type.equals("不定项选择题") || bean.type.equals("多选题")) {
                // 不跳转也不刷新
            } else if (bean.type.equals("判断题")) {
                if (postion < mlist.size() - 1) {

                    vpPager.smoothScrollToPosition(postion + 1);
                    upData(postion);
                } else {
                    TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(postion);
                    if (null != holder) {
                        mAdapter.onBindViewHolder(holder, postion);
                    }
                }
            } else if (bean.type.equals("问答题") || bean.type.equals("案例题")) {
                // 不跳转
            } else if (bean.type.equals("填空题")) {
                // 不跳转
            }

        } else if (!bean.type.equals("不定项选择题") && !bean.type.equals("多选题")) {//回答错误的情况下，对数据进行刷新
            TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(postion);
            if (null != holder) {
                mAdapter.onBindViewHolder(holder, postion);
            }
        }
        // Every answer marks the result OK so the calling screen can refresh.
        setResult(RESULT_OK);

    }

    /**
     * Rebinds the page that was just answered, not the one being scrolled to.
     */
    private void upData(int postion) {
        TikeViewHolder holder = (TikeViewHolder) vpPager.findViewHolderForAdapterPosition(postion);
        if (null != holder) {
            mAdapter.onBindViewHolder(holder, postion);
        }
    }

    @Override
    public void changView(int state, int postion, QuestionsBean bean) {
        currentPosition = postion;
        if (state == R.id.tv_dayjxjc) {//纠错
            Bundle b = new Bundle();
            b.putString("qid", bean.questionId);
            changeView(ErrorRecoveryActivity.class, b);
        } else if (state == R.id.tv_add_note) {//添加笔记
            Bundle b = new Bundle();
            b.putString("testId", testId);
            b.putString("questionId", bean.questionId);
            b.putString("content", bean.noteContent);
            changeViewForResult(AddNoteActivity.class, b, 2001);
        }
    }


}
