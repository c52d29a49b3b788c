/*
 * Ties an icon resource int and a label to the Activity class that the menu entry opens.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述：底部导航菜单
 */
public class MenuBean implements Serializable {
    public int icon;
    public String content;
    public Class activity;

    public MenuBean(int icon, String content, Class activity) {
        this.icon = icon;
        this.content = content;
        this.activity = activity;
    }

}
