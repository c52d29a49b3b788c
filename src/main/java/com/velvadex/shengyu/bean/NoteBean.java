/*
 * Serializable note on a question, combining the note text with the question's content, answer,
 * analysis, collect flag and answer statistics; accuracy is a double while the times fields are
 * strings.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

public class NoteBean implements Serializable {
    public String id;
    public String pName;
    public String type;
    public String testId;
    public String name;
    public String uid;
    public String questionId;
    public String noteContent;
    public String content;
    public String title;
    public boolean isCollect ;
    public String answer;
    public String modifyTime;
    public String answerAnalysis;
    public double accuracy;
    public int answerNumber;
    public String answerTimes;
    public String myTimes;
    public String myErrorTimes;
}
