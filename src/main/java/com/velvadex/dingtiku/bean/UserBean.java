/*
 * Keeps the logged-in user profile as JSON under the SpUtil key userBean. Each static helper
 * rereads and parses that string on every call, so login state and the user id follow whatever is
 * stored at that moment.
 */
package com.velvadex.dingtiku.bean;

import android.text.TextUtils;

import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.SpUtil;

public class UserBean extends BaseBean {

    public String id = "";
    public String nickName = "";
    public String sex = "";
    public String phone = "";
    public String headPic = "";
    public String signature = "";
    public String email = "";
    public String city = "";
    public String token = "";
    public String loginToken = "";
    public String unionId = "";
    public String wxName = "";
    public String coin;

    /**
     * Returns null when nothing is stored; otherwise it parses a new object on each call, so edits
     * to the result do not change the stored string.
     */
    public static UserBean getUserBean() {
        String userbean = (String) SpUtil.get("userBean", "");
        if (TextUtils.isEmpty(userbean)) {
            return null;
        }
        UserBean userBean = GsonUtils.GsonToBean(userbean, UserBean.class);
        return userBean;
    }

    /**
     * Returns an empty string, not null, when no user is stored.
     */
    public static String getUserId() {
        UserBean userBean = getUserBean();
        if (userBean != null) {
            return userBean.id;
        }
        return "";
    }


    /**
     * Login only means a stored userBean string parses to a non-null object; no token is checked.
     */
    public static boolean isLogin() {
        if (getUserBean() == null) {
            return false;
        }
        return true;
    }
}
