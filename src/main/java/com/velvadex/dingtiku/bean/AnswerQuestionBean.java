/*
 * Serializable question-and-answer record holding the question text, tags, the linked video
 * course, photos, the answer, three timestamps and an int accept flag.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class AnswerQuestionBean implements Serializable {
    public String id;
    public String content;
    public String tags;
    public String videoCourseName;
    public String videoCourseId;
    public String photos;
    public String answerContent;
    public String askTime;//问答题提问时间
    public String answerTime;//问答题回答时间
    public String acceptTime;//问答题采纳时间
    public int isAccept;

}
