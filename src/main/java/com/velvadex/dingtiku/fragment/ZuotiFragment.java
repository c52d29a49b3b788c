/*
 * Shows one question of a test inside ZuotiActivity and writes the user's answer onto the shared
 * QuestionsBean. newInstance or onCreate fix the index and take the question out of
 * testInfo.questions. onActivityCreated then renders it with showQuestion, wires the input widgets
 * in bindListeners and subscribes to RxBus channel 0. Single-choice and true/false taps, and bus
 * messages addressed to this position, go through setAnswer. That method redraws the user's
 * answer, applies the tmode rules in updateAnswerState and posts code 8 with this fragment's
 * position.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.AddNoteActivity;
import com.velvadex.dingtiku.activity.exercise.ErrorRecoveryActivity;
import com.velvadex.dingtiku.activity.exercise.NetFriendNoteActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.FramgneZuotiBinding;
import com.velvadex.dingtiku.utils.CalculationUtil;
import com.velvadex.dingtiku.utils.Config;
import com.velvadex.dingtiku.utils.DateUtil;
import com.velvadex.dingtiku.utils.Player;
import com.velvadex.dingtiku.utils.RichtextUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.CommonUtils;
import com.velvadex.mymodule.utils.DebugUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zzhoujay.richtext.RichText;

import java.util.Date;
import java.util.Map;

/**
 * 问题描述: 随堂练习 模拟考试 历年真题  考试 界面
 */

@SuppressLint("ValidFragment")
public class ZuotiFragment extends BaseFragment<FramgneZuotiBinding> {
    /**
     * Index into testInfo.questions. It is also the value an RxBus message must carry as its
     * object to reach this fragment, and the value setAnswer posts with code 8.
     */
    public int position;//当前第几题
    public TestInfoBean testInfo;
    /**
     * Null when setQuestionData found no list or an out-of-range index; onActivityCreated then
     * renders nothing.
     */
    public QuestionsBean question;

    /**
     * Created in showQuestion only when the question has an audio URL; onDestroy stops it when
     * set.
     */
    public Player player;
    public NiceVideoPlayer videoPlayer;


    /**
     * Bundle key for the index, read back in onCreate when the instance fields were lost.
     */
    public static final String ARG_INDEX_KEY = "arg_index";

    /**
     * 在viewpager中用到这种，在非viewpager中，直接new
     *
     * @param aindex
     * @param testInfoBean
     * @return
     */

    public static ZuotiFragment newInstance(int aindex, TestInfoBean testInfoBean) {
        // Stores the index both in the arguments and directly. The direct call serves this
        // instance, while the argument lets onCreate recover the index after the system rebuilds
        // the fragment without testInfo.
        ZuotiFragment customFragment = new ZuotiFragment();
        Bundle args = new Bundle();//这里使用bundle绑定参数，可以在onCreate中得到绑定的值
        args.putInt(ARG_INDEX_KEY, aindex);
        customFragment.setArguments(args);
        customFragment.setQuestionData(aindex, testInfoBean);
        return customFragment;
    }

    @Override
    public int setContent() {
        return R.layout.framgne_zuoti;
    }

    private void observeRxBus() {
        // Listens on channel 0. Only messages whose object is an Integer equal to position act:
        // code 4 turns on the analysis and then refreshes, code 6 just refreshes. Code 8, which
        // setAnswer itself posts, isn't handled here, so the refresh doesn't loop back.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
            if (rxBusBaseMessage.getObject() != null) {
                if (rxBusBaseMessage.getObject() instanceof Integer) {
                    int itemIndex = (Integer) rxBusBaseMessage.getObject();
                    if (itemIndex == position) {
                        if (rxBusBaseMessage.getCode() == 4) {
                            question.isShowAnalysis = true;
                            setAnswer();
                        } else if (rxBusBaseMessage.getCode() == 6) {
                            setAnswer();
                        }
                    }
                } else if (rxBusBaseMessage.getObject() instanceof Map) {
                    rxBusBaseMessage.getCode();
                }

            }
        }));
    }

    private void bindListeners() {
        // The lambda's position parameter is the tapped option index and shadows the field;
        // Config.strChar maps it to the stored answer letter.
        bindingView.sinleview.setOnItemClickListener((v, tag, position) -> {  //设置单选题监听
            // Once the answer is confirmed, taps are ignored so a locked answer can't change.
            if (question.isConfirmAnswer) return;

            question.myAnswer = Config.strChar[position];
            question.answerTime = DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
            setAnswer();

            // Modes 2 and 3 always post code 5. Other modes post 5 for a correct choice and 13 for
            // a wrong one, after setAnswer has already updated the state.
            if (3 == testInfo.tmode || 2 == testInfo.tmode) {
                RxBus.getDefault().post(0, new RxBusBaseMessage(5, null));
            } else {
                if (question.isCorrect()) {
                    RxBus.getDefault().post(0, new RxBusBaseMessage(5, null));
                } else {
                    RxBus.getDefault().post(0, new RxBusBaseMessage(13, null));
                }
            }
        });

        bindingView.mulitview.setOnItemClickListener((v, tag, position) -> { //设置多选监听
            if (question.isConfirmAnswer)
                return;
            String strAtr = (Config.strChar[position]);
            // Toggles the tapped letter. With myAnswer "AC", tapping "C" removes it to give "A",
            // while tapping "B" appends it to give "ACB" before sortString runs.
            if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.contains(strAtr)) {
                question.myAnswer = question.myAnswer.replace(strAtr, "");
            } else {
                question.myAnswer = (TextUtils.isEmpty(question.myAnswer) ? "" : question.myAnswer) + Config.strChar[position];
            }
            question.myAnswer = CommonUtils.sortString(question.myAnswer);
            question.answerTime = DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
            // Only the option view is redrawn. Unlike single choice, this skips setAnswer, so
            // showMyAnswer, updateAnswerState and the code 8 post don't run on a tap.
            bindingView.mulitview.setAnswer();
        });
        bindingView.checkview.setOnItemClickListener((v, tag, position) -> {          //设置判断题监听
            if (question.isConfirmAnswer) return;

                // Same flow as single choice, with Config.trueOrfalse giving the stored value for
                // the tapped index.
                question.myAnswer = Config.trueOrfalse[position];
                question.answerTime = DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
                setAnswer();

                if (3 == testInfo.tmode || 2 == testInfo.tmode) {
                    RxBus.getDefault().post(0, new RxBusBaseMessage(5, null));
                } else {
                    if (question.isCorrect()) {
                        RxBus.getDefault().post(0, new RxBusBaseMessage(5, null));
                    } else {
                        RxBus.getDefault().post(0, new RxBusBaseMessage(13, null));
                    }
                }
        });


            // Copies the essay text into myAnswer on every edit until the answer is confirmed;
            // setAnswer's setText also passes through here.
            bindingView.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (question.isConfirmAnswer) return;

                    question.myAnswer = s.toString();
                    question.answerTime = DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
                }
            });

        // Opens NetFriendNoteActivity with this question's id under the key questionsId.
        bindingView.tvLookNoteList.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("questionsId", question.questionId);
            changeView(NetFriendNoteActivity.class, bundle);
        });
    }

    private void showQuestion() {
        // Every answer widget is hidden first, so only the one matching the question type ends up
        // visible; these hides still happen when question is null.
        bindingView.tvWenda1Modlue.setVisibility(View.GONE);
        bindingView.layoutAnalysis.setVisibility(View.GONE);

        bindingView.sinleview.setVisibility(View.GONE);
        bindingView.mulitview.setVisibility(View.GONE);
        bindingView.checkview.setVisibility(View.GONE);
        bindingView.etContent.setVisibility(View.GONE);
        if (question == null) {
            return;
        }
        bindingView.tvQScore.setText("(本题" + question.questionScore + "分)");
        bindingView.tvQType.setText(question.typeName);//题型名称
        bindingView.tvAnswers.setText(question.answer); //参考答案
        // The (int) cast drops any fraction, so a product of 87.6 shows as 87%.
        bindingView.tvQbzd.setText((int) CalculationUtil.mul(question.accuracy, 100) + "%"); //题目准确率
        bindingView.tvQbzql.setText(question.answerTimes + "次"); //做题总次数
        //设置图片
        RichtextUtils.setTextHtml(getActivity(), question.title, bindingView.tvTitle, false); // 题干
        RichtextUtils.setTextHtml(getActivity(), question.answerAnalysis, bindingView.tvAnalysis, false); // 解析
        showNote();

        bindingView.tvWendaModlue.setVisibility(View.GONE); //问答展示
        bindingView.layoutAnswerModlue.setVisibility(View.GONE);
        // Each input widget is initialised with tmode and the question; setAnswer at the end then
        // paints its state.
        if (question.getTypeInt() == QuestionsBean.QTYPE.singlechoice) {  // 单选题
            bindingView.sinleview.setVisibility(View.VISIBLE);
            bindingView.sinleview.init(testInfo.tmode, question);
            bindingView.layoutAnswerModlue.setVisibility(View.VISIBLE);
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.multiplechoice) { //多选题
            bindingView.mulitview.setVisibility(View.VISIBLE);
            bindingView.mulitview.init(testInfo.tmode, question);
            bindingView.layoutAnswerModlue.setVisibility(View.VISIBLE);
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.trueorfalsequestions) { //判断题
            bindingView.checkview.setVisibility(View.VISIBLE);
            bindingView.checkview.init(testInfo.tmode, question);
            bindingView.layoutAnswerModlue.setVisibility(View.VISIBLE);
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.essayquestion) { //问答题
            // This runs before bindListeners attaches its watcher, so filling the box here doesn't
            // touch answerTime.
            bindingView.etContent.setText(question.myAnswer);
            bindingView.etContent.setVisibility(View.VISIBLE);
            bindingView.tvWendaModlue.setVisibility(View.VISIBLE);
            bindingView.layoutAnswerModlue.setVisibility(View.VISIBLE);
            bindingView.tvWenda1Modlue.setVisibility(View.VISIBLE);
        }

        //设置解析音频
        if (!TextUtils.isEmpty(question.audioUrl) && question.audioUrl.length() > 5) { //设置解析音频
            player = new Player((ZuotiActivity) getActivity(), bindingView.seekbar, bindingView.tvCurrentPlayTime, bindingView.tvTotalPlayTime, bindingView.btnPlay);
            player.playUrl(question.getAudioUrl());
            bindingView.layoutMusic.setVisibility(View.VISIBLE);
        } else {
            bindingView.layoutMusic.setVisibility(View.GONE);
        }
        videoPlayer = bindingView.niceVideoPlayer;

        //设置解析视频
        if (!TextUtils.isEmpty(question.videoUrl) && question.videoUrl.length() > 5) {  //解析视频
            videoPlayer.setPlayerType(222);
            videoPlayer.setUp(question.getVideoUrl(), null);
            TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
            videoPlayer.setController(controller);
            // On start, other players are suspended through NiceVideoPlayerManager, then this one
            // starts only if it is still idle.
            controller.setOnPlayerLister(new TxVideoPlayerController.OnPlayerLister() {
                @Override
                public void onStart() {
                    //全局只应该开启一个视频，所以，这里关闭别的视频
                    NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();//暂停所有的视频
                    if (videoPlayer.isIdle()) {
                        videoPlayer.start();
                    }
                }
            });
            videoPlayer.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.setVisibility(View.GONE);
        }
        // Runs after the widgets are set up, so any answer already held shows with its
        // confirmation state.
        setAnswer();
    }

    /**
     * Opens AddNoteActivity with the current note and ids under request code 201; onActivityResult
     * applies the returned text.
     */
    public void addNote() {
        Bundle bundle = new Bundle();
        bundle.putString("content",question.noteContent );
        bundle.putString("questionId", question.questionId);
        bundle.putString("testId", testInfo.testId + "");
        changeViewForResult(AddNoteActivity.class, bundle, 201);
    }

    /**
     * Scales each base size by the factor; for example 1.25 gives the title 16 × 1.25 = 20, which
     * TextView.setTextSize(float) reads as sp. Only the three choice views get the factor passed
     * on; essay text is covered by etContent above.
     */
    public void changeFontSize(float changeFontSize) {
        //根据参数设置 大小
        bindingView.tvQType.setTextSize(12 * changeFontSize); // 题型
        bindingView.tvQScore.setTextSize(12 * changeFontSize); // 分值
        bindingView.tvTitle.setTextSize(16 * changeFontSize); //题目
        bindingView.etContent.setTextSize(14 * changeFontSize); //我的答案问答题
        bindingView.tvWendaModlue.setTextSize(14 * changeFontSize); //我的答案问答题
        bindingView.tvAnswersLabel.setTextSize(14 * changeFontSize); //参考答案
        bindingView.tvAnswers.setTextSize(16 * changeFontSize); //参考答案
        bindingView.tvMyAnswersLabel.setTextSize(14 * changeFontSize); //我的答案
        bindingView.tvMyanswer.setTextSize(16 * changeFontSize); //我的答案
        bindingView.tvQbzql.setTextSize(18 * changeFontSize); //全部做题数量
        bindingView.tvQbzqlLable.setTextSize(12 * changeFontSize);
        bindingView.tvQbzd.setTextSize(18 * changeFontSize); //全部准确度
        bindingView.tvQbzdLable.setTextSize(12 * changeFontSize);
        bindingView.tvAnalysisLable.setTextSize(16 * changeFontSize); //解析
        bindingView.tvAnalysis.setTextSize(15 * changeFontSize); //解析内容
        bindingView.tvNotetextLabel.setTextSize(16 * changeFontSize); //我的记录
        bindingView.tvNotetext.setTextSize(15 * changeFontSize); //我的记录

        if (question.getTypeInt() == QuestionsBean.QTYPE.singlechoice) {  // 单选题
            bindingView.sinleview.changeFontSize(changeFontSize);
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.multiplechoice) { //多选题
            bindingView.mulitview.changeFontSize(changeFontSize);
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.trueorfalsequestions) { //判断题
            bindingView.checkview.changeFontSize(changeFontSize);
        }
    }

    /**
     * Opens ErrorRecoveryActivity with the question id under the key qid.
     */
    public void errorRecovery() {
        Bundle bundle = new Bundle();
        bundle.putString("qid", question.questionId);
        changeView(ErrorRecoveryActivity.class, bundle);
    }


    /**
     * A null testInfo, a null list or an out-of-range position leaves question unchanged, which is
     * null on a fresh instance.
     */
    public final void setQuestionData(int position, TestInfoBean testInfoBean) {
        this.position = position;
        this.testInfo = testInfoBean;
        if (testInfo != null) {
            if (testInfo.questions != null) {
                if (position >= 0 && position < testInfo.questions.size()) {
                    question = testInfo.questions.get(position);
                    // The question is the element held in testInfo.questions, so the clearing is
                    // visible to every other holder of that list; a confirmed answer is kept when
                    // the fragment is rebuilt.
                    if ((4 == testInfo.tmode || 5 == testInfo.tmode || 8 == testInfo.tmode) && !question.isConfirmAnswer) { // 这些模式下清空已有作答
                        question.myAnswer = "";
                    }
                }
            }
        }
    }

    /**
     * An empty note both hides and clears the text. A null from getStringExtra in onActivityResult
     * also counts as empty here.
     */
    public final void showNote() {
        if (TextUtils.isEmpty(question.noteContent)) {
            bindingView.tvNotetext.setVisibility(View.GONE);
            bindingView.tvNotetext.setText("");
            return;
        }
        bindingView.tvNotetext.setVisibility(View.VISIBLE);
        bindingView.tvNotetext.setText(question.noteContent);
    }

    /**
     * Sets isConfirmAnswer and the analysis panel by tmode; modes not listed change nothing here.
     * In modes 4 and 5, setQuestionData has already emptied any unconfirmed answer, so only
     * answers given in this session lock.
     */
    public final void updateAnswerState() {
        switch (testInfo.tmode) {
            case 1:
            case 4:
            case 5:
                if (question.isAnswer()) { //如果有作答，自动确认答案
                    question.isConfirmAnswer = true;
                    bindingView.layoutAnalysis.setVisibility(View.VISIBLE);
                    bindingView.etContent.setEnabled(false);//问答题
                }
                break;
            case 2:
            case 3:
                if (question.isAnswer()) { //有作答时仍允许修改答案
                    // Modes 2 and 3 unlock even an answer confirmed earlier, so the choice stays
                    // editable.
                    question.isConfirmAnswer = false;
                }
                break;

            // Modes 6 and 7 lock the question whether or not it has an answer.
            case 7:
            case 6:
                question.isConfirmAnswer = true;
                bindingView.etContent.setEnabled(false);//问答题
                bindingView.layoutAnalysis.setVisibility(View.VISIBLE);
                break;
            case 8:
                question.isShowAnalysis = true;
                question.isConfirmAnswer = true;
                bindingView.etContent.setEnabled(false);//问答题
                bindingView.layoutMyanswer.setVisibility(View.GONE);
                bindingView.layoutAnalysis.setVisibility(View.VISIBLE);
                break;
        }
        // Hides tvWenda1Modlue, which showQuestion shows only for essay questions, whenever the
        // question is locked or the analysis flag is set, including after bus code 4.
        if (question.isShowAnalysis || question.isConfirmAnswer) { //显示解析或已确认答案
            bindingView.tvWenda1Modlue.setVisibility(View.GONE);
        }
    }

    public final void showMyAnswer() {
        if (TextUtils.isEmpty(question.myAnswer)) {
            bindingView.tvMyanswer.setText("未作答");
        } else {
            bindingView.tvMyanswer.setText(question.myAnswer);
        }
        // The colour follows question.isCorrect(): blue when true, red otherwise.
        if (question.isCorrect()) { //对错
            bindingView.tvMyanswer.setTextColor(Color.parseColor("#3c7bfe"));
        } else {
            bindingView.tvMyanswer.setTextColor(Color.parseColor("#ff5756"));
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载数据
        showSuccess();
        // When no data could be resolved the fragment stops here, leaving widgets unbound and no
        // subscription made. showQuestion must run before bindListeners so its essay setText
        // doesn't fire the watcher. The font size comes from the saved fontSize, defaulting to 1.
        if (testInfo == null || question == null) return;
        showQuestion();
        bindListeners();
        observeRxBus();
        loadData();
        changeFontSize((Float) SpUtil.get("fontSize", 1f));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 201 comes from addNote; only a RESULT_OK reply with data updates the note.
            case 201: //添加笔记
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        String content = data.getStringExtra("content");
                        question.noteContent = content;
                        showNote();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testInfo == null) { //当碎片销毁重现时，进入这里里面这里
            // Without arguments the index falls back to 0. A host that isn't a ZuotiActivity
            // yields null data, so onActivityCreated renders nothing.
            int position = 0;
            Bundle args = getArguments();
            if (args != null) {
                position = args.getInt(ARG_INDEX_KEY);
            }
            setQuestionData(position, getActivity() instanceof ZuotiActivity ? ((ZuotiActivity) getActivity()).getTestInfoBean() : null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls RichText.recycle and stops any audio that showQuestion started.
        RichText.recycle();
        if (player != null) {
            player.stop();
        }
        DebugUtil.debug("销毁" + position);
    }


    /**
     * Shared refresh used after single-choice and true/false taps, after bus codes 4 and 6, and at
     * the end of showQuestion. updateAnswerState runs before the option view redraws, so the view
     * sees the updated confirmation state.
     */
    public void setAnswer() {
        showMyAnswer();
        updateAnswerState();
        RxBus.getDefault().post(0, new RxBusBaseMessage(8, position));
        if (question.getTypeInt() == QuestionsBean.QTYPE.singlechoice) {  // 单选题
            bindingView.sinleview.setAnswer();
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.multiplechoice) { // 多选题
            bindingView.mulitview.setAnswer();
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.trueorfalsequestions) { //判断题
            bindingView.checkview.setAnswer();
        } else if (question.getTypeInt() == QuestionsBean.QTYPE.essayquestion) { //问答题
            // Once bindListeners has attached its watcher, this setText runs afterTextChanged.
            // While the answer is unconfirmed, that rewrites myAnswer with the same text and
            // stamps a new answerTime.
            bindingView.etContent.setText(question.myAnswer);
        }
    }
}
