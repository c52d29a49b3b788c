/*
 * Keeps a list of quiz questions ordered by the time each one pops up, and fetches and reports
 * questions over the network. addQuestion and refreshQuestionsAtTime change the caller's list in
 * place and re-sort it with sortByShowTime, while replaceQuestions swaps the contents without
 * sorting. requestQuestionWithRetry blocks the caller for up to three requests and hands back only
 * the last attempt's error details. postQuestionStatistics sends one answer result on a new thread
 * and only logs the outcome.
 */
package com.easefun.polyvsdk.question;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.net.PolyvNetHelper;
import com.easefun.polyvsdk.net.PolyvNetQuestionRequest;
import com.easefun.polyvsdk.net.PolyvNetQuestionRequestResult;
import com.easefun.polyvsdk.net.PolyvNetRequestResult;
import com.easefun.polyvsdk.net.PolyvNetUrlVO;
import com.easefun.polyvsdk.net.PolyvNetWorker;
import com.easefun.polyvsdk.vo.PolyvQuestionStatisticsVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 问题工具类
 */
class TorlevoQuestionInnerUtil {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private static final String LOG_TAG = TorlevoQuestionInnerUtil.class.getSimpleName();

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="公开方法 - 操作问题列表">
    //在列表中添加问题
    public static void addQuestion(@NonNull List<PolyvQuestionVO> questionList, @NonNull PolyvQuestionVO questionVO) {
        //向列表中添加问题
        questionList.add(questionVO);

        //按照【题目的弹出时间】对问题列表排序
        sortByShowTime(questionList);
    }

    //替换对应问题列表中的问题
    public static void replaceQuestions(@NonNull List<PolyvQuestionVO> sourceQuestionList, @NonNull List<PolyvQuestionVO> newQuestionList) {
        //清空
        sourceQuestionList.clear();
        //添加
        sourceQuestionList.addAll(newQuestionList);
    }

    //从原始的问题列表中移除当前时间的问题，并添加新的问题
    public static void refreshQuestionsAtTime(int time, @NonNull List<PolyvQuestionVO> sourceQuestionList, @Nullable List<PolyvQuestionVO> newQuestionList) {
        //筛选出当前时间的问题
        List<PolyvQuestionVO> atTimeQuestionList = new ArrayList<>();
        // Matches are collected first and removed afterwards, so the list is not changed while the
        // for-each loop is reading it.
        for (PolyvQuestionVO question : sourceQuestionList) {
            if (question.getShowTimeTotalSeconds() == time) {
                atTimeQuestionList.add(question);
            }
        }

        //从原始的问题列表中移除筛选出的问题
        sourceQuestionList.removeAll(atTimeQuestionList);

        //如果 需要添加的问题列表不为空
        if (newQuestionList != null && !newQuestionList.isEmpty()) {
            //设置题目弹出时间
            for (PolyvQuestionVO questionVO : newQuestionList) {
                // Each new question is stamped with the refresh time before it joins the list.
                // Example: times [5, 10, 10, 20], time 10, one new question: both 10s are removed
                // and the result is [5, 10(new), 20]. If the new list is null or empty, the
                // matches are only removed, and the remaining order is still sorted.
                questionVO.setShowTime(time);
            }

            //添加到原始的问题列表中
            sourceQuestionList.addAll(newQuestionList);

            //按照【题目的弹出时间】对问题列表排序
            sortByShowTime(sourceQuestionList);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内部方法 - 操作问题列表">

    /**
     * 按照【题目的弹出时间】对问题列表排序
     *
     * @param questionList 问题列表
     */
    private static void sortByShowTime(@NonNull List<PolyvQuestionVO> questionList) {
        // Orders by ascending pop-up seconds. Collections.sort is stable, so questions with the
        // same time keep their insertion order.
        Collections.sort(questionList, new Comparator<PolyvQuestionVO>() {
            public int compare(PolyvQuestionVO o1, PolyvQuestionVO o2) {
                int time1 = o1.getShowTimeTotalSeconds();
                int time2 = o2.getShowTimeTotalSeconds();
                if (time1 < time2) {
                    return -1;
                } else if (time1 > time2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="公开方法 - 请求问题">

    /**
     * 重试获取问题
     *
     * @param context           上下文
     * @param vid               视频vid
     * @param errorReasonList   错误原因
     * @param networkFactorList 错误因素
     */
    @NonNull
    public static PolyvNetQuestionRequestResult requestQuestionWithRetry(@Nullable Context context, @NonNull String vid, @NonNull ArrayList<String> errorReasonList, @NonNull ArrayList<String> networkFactorList) {
        //用于单次请求，获取网络结果
        ArrayList<String> errorReasonList_temp = new ArrayList<>();
        // Scratch lists are reused for every attempt and cleared before each one, so the caller's
        // lists get one attempt's details, never an accumulation across attempts.
        ArrayList<String> networkFactorList_temp = new ArrayList<>();

        //重试次数
        final int retryTimes = 3;

        //初始结果类型为 4
        PolyvNetQuestionRequestResult resultObj = new PolyvNetQuestionRequestResult(4, null);

        //进行重试
        for (int i = 0; i < retryTimes; i++) {
            //清空错误信息
            errorReasonList_temp.clear();
            networkFactorList_temp.clear();

            //发起请求
            resultObj = PolyvNetQuestionRequest.getQuestion(context, vid, errorReasonList_temp, networkFactorList_temp);

            // Only result type 1 stops the retries. Any other type goes on to the next attempt.
            // Because the loop always runs at least once, the initial result object is always
            // replaced.
            if (resultObj.getResultType() == 1) {
                //如果请求的相应结果是 【可以接受】，就拿到结果
                errorReasonList.addAll(errorReasonList_temp);
                networkFactorList.addAll(networkFactorList_temp);

                return resultObj;
            }
        }

        //执行到这里，说明重试三次了都没拿到数据，那么直接拿【当前的错误信息】
        errorReasonList.addAll(errorReasonList_temp);
        // After three failures, only the third attempt's reasons and factors are appended to the
        // caller's lists.
        networkFactorList.addAll(networkFactorList_temp);

        return resultObj;
    }

    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="公开方法 - 发送答题结果统计">

    public static void postQuestionStatistics(final Context context, PolyvQuestionVO torlevoQuestionVO, final String viewerId,
                                              boolean isCorrect) {
        // The request fields come from the question, and the correctness flag is sent as 1 or 0.
        PolyvQuestionStatisticsVO torlevoQuestionStatisticsVO = new PolyvQuestionStatisticsVO(viewerId,
                torlevoQuestionVO.getExamId(),
                torlevoQuestionVO.getUserId(),
                torlevoQuestionVO.getQuestion(),
                torlevoQuestionVO.getVid(),
                isCorrect ? 1 : 0,
                torlevoQuestionVO.formatRightChoices());

        // The parameter string is built on the caller's thread, so the worker thread only reads a
        // final string.
        final String params = torlevoQuestionStatisticsVO.toHttpParams();
        // Nothing is returned to the caller. Success or failure shows up only in the log.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> errorReasonList_temp = new ArrayList<>();
                ArrayList<String> networkFactorList_temp = new ArrayList<>();

                PolyvNetUrlVO urlVO = PolyvNetHelper.createQuestionPostStatistics();

                PolyvNetRequestResult requestUrl2String = PolyvNetWorker.postUrl2String(context, urlVO, params, errorReasonList_temp, networkFactorList_temp);
                // Counts as success only when the result type is 1 and the body is exactly "true".
                // Anything else, including an empty body, logs the parameters and the collected
                // error details.
                if (requestUrl2String.getResultType() == 1 && "true".equals(requestUrl2String.getBody())) {
                    PolyvCommonLog.d(LOG_TAG, "response=" + requestUrl2String.getBody() + " 发送答题统计成功");
                } else {
                    PolyvCommonLog.e(LOG_TAG, "param=" + params + " response=" + requestUrl2String.getBody() + " 发送答题统计失败");
                    PolyvCommonLog.printError(LOG_TAG, errorReasonList_temp, networkFactorList_temp);
                }
            }
        }).start();
    }

    //</editor-fold>


}
