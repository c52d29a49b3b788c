/*
 * Serializable model holding only the url string of a server ad.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * 描述：广告返回数据
 */
public class AdBean implements Serializable
{

	public String	url;
}
