/*
 * Course section with a checked flag; its sectionlists starts as an empty list.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionBean implements Serializable{

    public String id;
    public String title;
    public String url;
    public boolean isCheck;
    public List<CoursePreviewInfo> sectionlists = new ArrayList<>();


}
