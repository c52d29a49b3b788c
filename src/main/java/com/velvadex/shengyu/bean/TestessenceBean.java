/*
 * Featured question model with id, content, title and allowTry strings, plus a KEY constant.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述：精华考题bean
 */

public class TestessenceBean implements Serializable
{
	public static final String	KEY	    = "TEstessenceBean";
	public String	id;
	public String content;
	public String title;
	public String allowTry;
}
