/*
 * Serializable downloadable material entry: category type, file type, short and full names, id and
 * url.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class MaterialBean implements Serializable {
    public String type;//类目
    public String fileType;
    public String name;//名称
    public String fullName;
    public String id;
    public String url;
}
