package com.velvadex.dingtiku.bean.down;

import java.io.Serializable;

/**
 * Serializable holder whose six fields are all set by the constructor and have plain getters and
 * setters. order is a String, so text comparison puts "10" before "9".
 */
public class MyBusinessInfo implements Serializable {

    private String name;
    private String icon;
    private String url;
    private String parentid;
    private String parentname;
    private String order;

    public MyBusinessInfo(String name, String icon, String url, String parentid, String parentname, String order) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.parentid = parentid;
        this.parentname = parentname;
        this.order = order;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public String getParentid() {
        return parentid;
    }

    public String getParentname() {
        return parentname;
    }

    public String getUrl() {
        return url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
