/*
 * Exam question holding the server's fields together with local answering state such as myAnswer
 * and the analysis flags. getTypeInt maps the Chinese type label onto QTYPE. isCorrect uses that
 * value to choose between a non-empty check and exact string equality. getAswerList strips markup
 * from content and splits it into option texts.
 */
package com.velvadex.dingtiku.bean;

import android.text.TextUtils;

import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.http.HttpUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class QuestionsBean extends BaseBean {
    public String id;
    public String answer = "";//答案
    public String content;//题的内容
    public String title;//题的标题
    public String type = "";//题的类型
    public String typeName;
    public String category;//题的大标题
    public String videoUrl;//视频解析地址
    public String audioUrl;//音频解析地址
    public String answerAnalysis;
    public int isCollect;//是否收藏

    public double accuracy;//正确率

    public String testId;//测试题ID
    public String questionId;//测试对应题表ID
    public double score;//分数 每道题对应分数
    public String answerTimes;//总耗时 秒
    public String answerTime;//一页时间 考试时用
    public int orders;//顺序
    public int answerNumber;//正确答案的参与人数
    public int isCorrect;//1对 2错

    //自己定义的
    public double questionScore = 0;

    public String myAnswer = "";//我回答的问题

    public int beforeIndex;//下标 不用传值
    public boolean isShowAnalysis;//是否显示解析 false 不显示 true显示
    public boolean isConfirmAnswer;//是否提交答案

    public boolean isCheck;

    public String noteContent;//笔记内容

    //根据后台返回数据 判断是否正确
    public boolean isCorrect() {
        // Essay-style types have no single right string, so any non-empty answer counts. For the
        // other types myAnswer must equal answer exactly, so "BA" does not match "AB".
        if (getTypeInt() == QTYPE.essayquestion) {//问答题 有答案就可以
            return !TextUtils.isEmpty(myAnswer);
        } else {
            return Objects.equals(myAnswer, answer);
        }
    }

    public enum QTYPE {
        singlechoice, multiplechoice, trueorfalsequestions, essayquestion, no
    }

    public boolean isAnswer() {
        return isShowAnalysis || !TextUtils.isEmpty(myAnswer) || isConfirmAnswer;
    }

    //获取文本题目答案
    public List<String> getAswerList() {
        String s = content.replaceAll("</?(?!img|br|h\\d)[^>]+>", "");
        s = s.replaceAll("<br/>", "");
        s = s.replaceAll("<br />", "");
        s = s.replace("\r\n", "");
        // Splits at a capital letter followed by a dot, backslash, full-width dot, 、 or colon. For
        // example, "题干A.甲B.乙" gives ["题干","甲","乙"], and the leading stem is then dropped.
        String[] split3 = s.split("[A-Z][\\\\.．、:：]");
        // split can return an empty array when content holds only markers. The guard stops
        // deleteFirst from allocating an array of length -1.
        if (split3.length > 0) {
            split3 = deleteFirst(split3);
        }
        List<String> strings = Arrays.asList(split3);
        return strings;
    }

    private String[] deleteFirst(String[] inputArr) {
        String[] outPutArr = new String[inputArr.length - 1];
        System.arraycopy(inputArr, 1, outPutArr, 0, inputArr.length - 1);
        return outPutArr;
    }

    public String getVideoUrl() {
        // Absolute http or https URLs are returned unchanged. Anything else is resolved through
        // HttpUtils.getFileUrl.
        if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
            return videoUrl;
        } else {
            return HttpUtils.getFileUrl(videoUrl);
        }
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudioUrl() {
        if (audioUrl.startsWith("http://") || audioUrl.startsWith("https://")) {
            return audioUrl;
        } else {
            return HttpUtils.getFileUrl(audioUrl);
        }
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Matching is by exact label. 不定项选择题 and 多选题 both map to multiplechoice, and 问答题, 案例题 and 填空题
     * all map to essayquestion. Any other label, including the empty default, yields no.
     */
    public QTYPE getTypeInt() {
        if (type.equals("单选题")) {
            return QTYPE.singlechoice;
        } else if (type.equals("不定项选择题") || type.equals("多选题")) {
            return QTYPE.multiplechoice;
        } else if (type.equals("判断题")) {
            return QTYPE.trueorfalsequestions;
        } else if (type.equals("问答题") || type.equals("案例题") || type.equals("填空题")) {
            return QTYPE.essayquestion;
        } else return QTYPE.no;
    }

}
