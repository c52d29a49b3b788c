/*
 * Serializable popup menu item: an icon id, label text and a string id.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class MenuPopwindowBean implements Serializable {
    public int icon;
    public String text;
    public String id;
}
