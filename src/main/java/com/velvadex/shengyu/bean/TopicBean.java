package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述： 题库bean
 */

public class TopicBean implements Serializable
{

	public String	selectAnswer; // 选择的答案选项
	public String	answer;       // 正确的答案选项
}
