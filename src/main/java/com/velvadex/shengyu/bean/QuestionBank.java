/*
 * Exam bank model whose static questionBank instance backs both lookups. Each lookup walks every
 * top-level TestInfoBean in testInfos and then its children, matching only the second-level ids.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 描述： 考试类型数据
 */

public class QuestionBank implements Serializable
{
	public  List<TestInfoBean> testInfos = new ArrayList<>();

	public String classifySubId;
	public String introduce;
	public String id;
	public int isBuy;
	public String isStop;

	public static QuestionBank questionBank;


	public static String getTestName(String Id)
	{
		// Needs questionBank assigned and every child id non-null. A miss returns "" rather than
		// null.
		for (TestInfoBean testInfoBeans : getQuestionBank().testInfos)
		{
			for (TestInfoBean testInfoBean : testInfoBeans.children)
			{
				if (testInfoBean.id.equals(Id))
				{
					return testInfoBean.name;
				}
			}

		}
		return "";
	}


	public static TestInfoBean getTestInfoBean(String Id)
	{
		// Same two-level scan as getTestName, but a miss returns null, so callers must check the
		// result.
		for (TestInfoBean testInfoBeans : getQuestionBank().testInfos)
		{
			for (TestInfoBean testInfoBean : testInfoBeans.children)
			{
				if (testInfoBean.id.equals(Id))
				{
					return testInfoBean;
				}
			}

		}
		return null;
	}

	public static QuestionBank getQuestionBank()
	{
		return questionBank;
	}
}
