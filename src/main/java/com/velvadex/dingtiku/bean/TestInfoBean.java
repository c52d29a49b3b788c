/*
 * Exam paper that owns a list of QuestionsBean and derives its results from that list. The
 * counters call QuestionsBean.isCorrect and so inherit its rule that essay-style questions count
 * as correct once answered. getErrorNumber, getTestInfoBeanError, getUpload and getZuoTiData skip
 * questions with an empty myAnswer. getAccuracy's correct count, getCorrectNumber and
 * gettotalScore do not skip them. groupByTypeName writes beforeIndex back onto the shared question
 * objects.
 */
package com.velvadex.dingtiku.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷对象
 */
public class TestInfoBean implements Serializable {
    public static final String KEY = "testInfoBean";
    public long examId;//考试ID 一个考试试卷对应一个考试id
    public int testId;//试卷ID  真正ID 整卷 练习卷 真题ID
    public String id;//试卷ID ，真卷为classifySubId ，模拟卷为试卷ID(courseInfoId)
    public String beginTime = "";//答题卡开始时间
    public String name;//标题
    public String alias;//课程类目代码
    public String pName;//eg 一 二 三...etc.等
    public List<QuestionsBean> questions = new ArrayList<>();//考试使用的数据
    public String parentId; //父ID
    public String courseInfoId;
    public String eid;//创建的答案ID
    public String code;// 试卷的code
    public String levels;
    public int model;// 模式(0, 1模拟卷, 2, 3, 真题)
    public int tmode;//专门用作真题与模式的区分 与此同时还可以设置考试ID（c.intValue,解决试卷ID类型为string和int）

    public double percent;//成绩百分比
    public double lastScore;//最新成绩 百分比
    public double avgScore;
    public double avgAccuracy;
    public double accuracy;//正确率
    public String testType = "";//试卷类型 1:体验卷 2:模拟卷 c:数据班(公考) e:考前标准-理论 f:考前标准-非理论
    public List<TestInfoBean> children = new ArrayList<>();
    public int totalScore;//总分 根据后台返回计算
    public boolean isCheck;
    public boolean isShowScore;//是否邮寄查看答案
    public String allowTry;
    public String createTime;
    public String isStop;//判断试卷是否暂停 0否 1是
    public boolean isKaoshi;

    public int answerNumber;//回答题目总数
    public int correctNumber;//正确题目总数
    public int totalTime;
    public String currentQuestion;
    public int currentQuestionOrder;
    public String finishTime;//完成时间
    public String endTime;//结束时间
    public String noteContent;//笔记内容

    public String number;//试卷编号
    public int questionNumber;//试卷总的试题数量
    public int isExpand;

    public int isNew;//新发布的考试
    public boolean isStart;//是否开启真题考试
    public String modifyTime;//更新时长
    public int isBuy;

    /**
     * @return 计算错误个数
     */
    public int getErrorNumber() {
        // Only answered questions are tested, so a blank is never an error. For example, answers
        // that are right, wrong and blank give 1.
        int number = 0;
        for (QuestionsBean s : questions) {
            if (!TextUtils.isEmpty(s.myAnswer)) {
                if (!s.isCorrect()){
                    number++;
                }
            }
        }
        return number;
    }

    /**
     * @return 获取无答案数量
     */
    public int getNotAnswerNumber() {
        // Counts both null and empty myAnswer, the exact opposite of the answered set that
        // getErrorNumber examines.
        int number = 0;
        for (QuestionsBean s : questions) {
            if (TextUtils.isEmpty(s.myAnswer)) {
                number++;
            }
        }
        return number;
    }

    /**
     * @return 获取只含错题的试卷
     */
    public TestInfoBean getTestInfoBeanError() {
        // The copy carries only name, id, testId and the filtered questions; other fields keep
        // their defaults. The question objects are shared with this paper, not cloned, so changes
        // made through either paper show in both.
        TestInfoBean bean = new TestInfoBean();
        bean.name = name;
        bean.id = id;
        bean.testId = testId;
        List<QuestionsBean> list = new ArrayList<>();
        for (QuestionsBean s : questions) {
            if (!TextUtils.isEmpty(s.myAnswer)) {
                if (!s.isCorrect()) {
                    list.add(s);
                }
            }
        }
        bean.questions = list;
        bean.questionNumber = list.size();
        return bean;
    }

    /**
     * 根据类型名称分组
     */
    public LinkedHashMap<String, List<QuestionsBean>> groupByTypeName() {
        // LinkedHashMap keeps the groups in the order their first question appears. The key is
        // category when it is non-empty, otherwise typeName, which may be null, so such questions
        // gather under a null key.
        LinkedHashMap<String, List<QuestionsBean>> groupTestType = new LinkedHashMap<>();
        int index = 0;
        for (QuestionsBean bean : questions) {
            String key;
            if (!TextUtils.isEmpty(bean.category)) {
                key = bean.category;
            } else {
                key = bean.typeName;
            }
            // Records each question's position in the flat list before grouping, so a grouped view
            // can map back to that index.
            bean.beforeIndex = index;//添加下标
            List<QuestionsBean> list = groupTestType.get(key);
            if (list == null) {
                List<QuestionsBean> f = new ArrayList<>();
                f.add(bean);
                groupTestType.put(key, f);
            } else
                list.add(bean);
            index++;
        }
        return groupTestType;
    }


    //累加子项的回答题目总数
    public int getTotalNumber() {
        int number = 0;
        // Sums only the children's answerNumber; this paper's own count is excluded, and a null
        // children list gives 0.
        if (children != null) {
            for (TestInfoBean bean : children) {
                number += bean.answerNumber;
            }
        }
        return number;
    }

    //返回正确率
    public int getAccuracy() {
        int correct = 0;
        int total = 0;
        for (QuestionsBean bean : questions) {
            if (bean.isAnswer()) {
                total++;
            }
            // correct is not limited to the answered questions counted in total; it takes whatever
            // isCorrect accepts.
            if (bean.isCorrect()) {
                correct++;
            }
        }
        //计算百分比
        if (total == 0) {
            return 0;
        }
        // Rounded percentage: 2 correct out of 3 answered gives round(66.67) = 67. When total is 0
        // it returns 0 instead of dividing by zero.
        return Math.round(correct * 100f / total);
    }

    //计算正确数量
    public int getCorrectNumber() {
        int number = 0;
        for (QuestionsBean questionsBean : questions) {
            if (questionsBean.isCorrect()) {
                number++;
            }
        }
        return number;
    }

    //计算总分
    public double gettotalScore() {
        // Adds questionScore, not score. questionScore defaults to 0, so the total stays 0 unless
        // a caller sets it.
        double score = 0;
        for (QuestionsBean questionsBean : questions) {
            if (questionsBean.isCorrect()) {
                score += questionsBean.questionScore;
            }
        }
        return score;
    }

    public Map<String, Object> getUpload() {
        Map<String, Object> map = new HashMap<>();
        // eid takes this paper's id field, not the eid field.
        map.put("eid", id);
        map.put("uid", UserBean.getUserId());
        map.put("currentQuestion", currentQuestion);
        map.put("currentQuestionOrder", currentQuestionOrder);

        List<QuestionsBean> list = new ArrayList<>();
        for (QuestionsBean s : questions) {//只返回回答过得
            if (!TextUtils.isEmpty(s.myAnswer)) {
                // Each answered question is copied into a bare QuestionsBean carrying id,
                // questionId, myAnswer, answerTime, isCorrect as 1 or 0, and the score only when
                // correct. For example, a wrong 2-point answer uploads score 0.
                QuestionsBean questionsBean = new QuestionsBean();
                questionsBean.id = s.id;
                questionsBean.questionId = s.questionId;
                questionsBean.myAnswer = s.myAnswer;
                questionsBean.answerTime = s.answerTime;
                boolean correct = s.isCorrect();
                questionsBean.isCorrect = correct ? 1 : 0;
                if (questionsBean.isCorrect == 1) {
                    questionsBean.score = s.score;
                } else {
                    questionsBean.score = 0;
                }
                list.add(questionsBean);
            }
        }
        map.put("questions", list);
        return map;
    }

    //返回用户做完的题目 用于查看题目答题卡使用
    public List<QuestionsBean> getZuoTiData() {
        List<QuestionsBean> list = new ArrayList<>();
        for (QuestionsBean s : questions) {//只返回回答过得
            if (!TextUtils.isEmpty(s.myAnswer)) {
                QuestionsBean questionsBean = new QuestionsBean();
                questionsBean.id = s.id;
                questionsBean.questionId = s.questionId;
                // The user's answer goes into the copy's answer field, not myAnswer, so readers of
                // the answer card see the chosen option there.
                questionsBean.answer = s.myAnswer;
                list.add(questionsBean);
            }
        }
        return list;
    }
}
