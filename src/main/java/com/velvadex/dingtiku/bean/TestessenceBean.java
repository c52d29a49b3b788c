/*
 * Tree node extending BaseBean whose children nest further TestessenceBeans, with id, name, title,
 * content and an allowTry string.
 */
package com.velvadex.dingtiku.bean;

import com.velvadex.dingtiku.base.BaseBean;

import java.util.List;

public class TestessenceBean extends BaseBean {
    public static final String KEY = "TEstessenceBean";
    public String id;//课程ID
    public String name;//名字
    public String title;//标题
    public String allowTry;
    public String content;
    public List<TestessenceBean> children;//课程目录

}
