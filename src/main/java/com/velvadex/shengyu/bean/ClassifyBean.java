/*
 * Exam category tree node whose children nest this same type.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 描述： 考试分类bean
 */

public class ClassifyBean implements Serializable
{
	/**
	 * KEY is static but not final, so any code can reassign it.
	 */
	public static   String      KEY    = "classifyBean";
	public String	id;
	public String name;
	public List<ClassifyBean> children;
	public String pic;
	
	public ClassifyBean        selectClassifyBean;
}
