/*
 * Serializable banner model pairing an image string with a url string.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

public class BannerBean implements Serializable
{
	public String	image;
	public String	url;
	
}
