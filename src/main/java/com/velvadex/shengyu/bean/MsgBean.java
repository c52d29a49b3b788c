/*
 * Notice model with an int id and an isRead flag that starts false.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述：通知bean
 */

public class MsgBean implements Serializable
{
	public String	createTime;
	public String	content;
	public int	id;
	public String	title;
	public String	introduce;
	public boolean isRead ;
}
