/*
 * Serializable article model whose fields are all strings; list screens pass it to the detail page
 * in a bundle under KEY.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 描述： 咨询详情
 */

public class ArticleBean implements Serializable
{
	public static final String	 KEY	    = "ArticleBean";
	public String	id;
	public String	title;
	public String	image;
	public String createTime;
	public String	content;
	public String source;
	public String views;
	
	/**
	 * Related articles use this same type; the list starts empty, not null.
	 */
	public List<ArticleBean> relate = new ArrayList<>();
}
