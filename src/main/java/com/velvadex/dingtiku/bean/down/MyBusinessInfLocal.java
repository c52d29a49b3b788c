package com.velvadex.dingtiku.bean.down;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * OrmLite table of what a download belongs to (course video name, icon, parent course). id is the
 * hashCode of the download url and is set by the caller, not generated. count and filesize are
 * filled when downloads are grouped by parent. order is a String, so text comparison puts "10"
 * before "9".
 */
@DatabaseTable(tableName = "MyBusinessInfLocal")
public class MyBusinessInfLocal implements Serializable {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String icon;
    @DatabaseField
    private String url;
    @DatabaseField
    private String parentid;
    @DatabaseField
    private String parentname;
    @DatabaseField
    private String order;
    @DatabaseField
    private int count;
    @DatabaseField
    private long filesize;

    public MyBusinessInfLocal() {
    }

    public MyBusinessInfLocal(String name, String icon, String url, String parentid, String parentname, String order) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.parentid = parentid;
        this.parentname = parentname;
        this.order = order;
    }

    public int getCount() {
        return count;
    }

    public long getFilesize() {
        return filesize;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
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
