/*
 * User profile whose static helpers each read the stored "user_obj" object from Preferences again
 * on every call.
 */
package com.velvadex.shengyu.bean;

import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;

/**
 * @Description 描述： 用户bean
 */

public class UserBean implements Serializable
{
	/**
	 * These profile strings default to "", so a new instance holds no null in them.
	 */
	public String	id = "";
	public String	nickName = "";
	public String	sex = "";
	public String	phone = "";
	public String	headPic = "";
	public String	signature = "";
	public String	email = "";
	public String	city = "";
	
	public String	coin;
	public TestInfoBean exercise;

	public String	token = "";
	public String	loginToken = "";
	
	public static boolean isLogin(){
		UserBean us = (UserBean) Preferences.readObject("user_obj");
        return us != null;
	}

	public static String getToken(){

        UserBean us = (UserBean) Preferences.readObject("user_obj");
		if(us != null){
			// Returns loginToken, not token. With no stored user the result is "".
			return us.loginToken;
		}
		return "";
	}

	public static UserBean getCurrentUser(){
		UserBean us = (UserBean) Preferences.readObject("user_obj");
		return us;
	}

}
