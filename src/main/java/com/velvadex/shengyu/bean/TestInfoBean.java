/*
 * Exam or test-type node holding its questions, nested children, scores and timing. The methods
 * build a TotalBean from the children and fall back to the current time when a time string is
 * missing.
 */
package com.velvadex.shengyu.bean;

import android.text.TextUtils;

import com.velvadex.shengyu.db.TotalBean;
import com.velvadex.shengyu.utils.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description 描述： 某一类题的数据
 */
public class TestInfoBean implements Serializable
{
	public static final String	        KEY	         = "testInfoBean";
	public String	id;
	public String code;
	public String name;
	public String testType = "";
	public String createTime;
	public int currentQuestionOrder;
	public String number;
	public int testId;
	public String beginTime = "";
	public String endTime;
	public int isExpand;
	public String levels;
	public double percent;
	public int questionNumber;
	public String parentId;
	public String eid;                             // 试卷ID
	public List<QuestionsBean>          questions	 = new ArrayList<>();
	public int totalTime;
	public String courseInfoId;
	public int lastScore;
	public boolean isNew;
	public List<TestInfoBean>  children    = new ArrayList<>();
	public int totalScore;
	public  double avgScore;
	public int answerNumber;
	public String isStop;
	public int isBuy;
	public int model;
	public String finishTime;
	public double accuracy;
	public double avgAccuracy;
	public String allowTry;
	public int correctNumber;
    public String currentQuestion;
	public boolean isShowScore;

	/**
	 * Sums answerNumber over children: children with 3 and 5 give 8, and null children give 0.
	 * accuracy, correntNumber and questionNumber are always set to zero.
	 */
	public TotalBean getToalBean(){
		TotalBean totalBean = new TotalBean();
		int anwerNumber = 0;
		if(children != null){
			for (TestInfoBean testInfoBean:children){
				anwerNumber += testInfoBean.answerNumber;
			}

		}
		totalBean.accuracy = 0;
		totalBean.correntNumber = 0;
		totalBean.questionNumber = 0;
		totalBean.answerNumber = anwerNumber;
		return totalBean;
}

	public String getFishtiem(){
		// A null or empty finishTime yields the current time formatted as yyyy-MM-dd HH:mm:ss;
		// otherwise the stored string is returned.
		return TextUtils.isEmpty(finishTime)?DateUtil.DateToString(new Date(),"yyyy-MM-dd HH:mm:ss"):finishTime;
	}

	public String getBegiTime(){
		// beginTime defaults to "", so this returns the current time until beginTime is set.
		return TextUtils.isEmpty(beginTime)?DateUtil.DateToString(new Date(),"yyyy-MM-dd HH:mm:ss"):beginTime;
	}
}
