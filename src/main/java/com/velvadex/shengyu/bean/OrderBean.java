/*
 * Order or course package model that nests child packages of the same type in children; price and
 * actualPrice are doubles, and isExpire marks lapsed entries.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 描述： 课程包bean
 */
public class OrderBean implements Serializable
{
	public static final String	KEY	    = "orderBean";
	public String	id;
	public String orderNumber;
	public String courseInfoName;
	public String videoIntroduce;
	public String createTime;
	public String	videoName;
	public String courseInfoId;
	public String courseName;
	public String name;
	public String beginDate;
	public String endDate;
	public boolean isExpire;
	public String classifyId;
	public String classifySubId;
    public String introduce;
	public double price;
	public double actualPrice;
	public List<OrderBean> children;
	public String period;
	/**
	 * cid starts as an empty string rather than null, so a read before assignment gets "".
	 */
	public String cid = "";
	public int type;
}
