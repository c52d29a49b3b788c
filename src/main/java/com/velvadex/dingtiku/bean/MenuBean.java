/*
 * Menu entry extending BaseBean that pairs an icon resource id and a label with a target Class and
 * a sort order. Its constructor takes these as icon, text, class, sort.
 */
package com.velvadex.dingtiku.bean;

import com.velvadex.dingtiku.base.BaseBean;

public class MenuBean extends BaseBean {
    public int icon;
    public Class aClass;
    public String text;
    public int sort;

    public MenuBean() {
    }

    public MenuBean(int icon, String text, Class aClass, int sort) {
        this.icon = icon;
        this.aClass = aClass;
        this.text = text;
        this.sort = sort;
    }


}
