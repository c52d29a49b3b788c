/*
 * Popup menu entry made of an icon int, a text label and an id.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

public class MenuPopwindowBean implements Serializable{
    public int icon;
    public String text;
    public String id;

}
