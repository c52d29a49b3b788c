/*
 * Single question with its correct answer, the user's answer, and scoring and statistics data.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述： 每道题的信息
 */

public class QuestionsBean implements Serializable
{
	public String testId;
	public String id;
	public String title;
	public String content;
	public double questionScore = 0;
	/**
	 * answer, myAnswer and type start as empty strings, so reads before the server fills them get
	 * "" instead of null.
	 */
	public String answer = "";
	public int answerNumber;
	public String myAnswer = "";
	public String answerAnalysis;       //解析
	public int isCorrect;
	public double accuracy;
	public String type = "";
	public  boolean isCollect ;
	public String questionId;
	public String noteContent;
	public String typeName;
	public double score;
	public String answerTime;
	public String answerTimes;
	public boolean issynchronization;
	public int orders;
}
