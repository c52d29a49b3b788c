/*
 * Wrapper extending BaseBean that holds an overall learned count and a list of per-course
 * StatisticalBean.
 */
package com.velvadex.dingtiku.bean;

import com.velvadex.dingtiku.base.BaseBean;

import java.util.List;

public class StatisticalEntity extends BaseBean {
    public String learn;//做题总数
    public List<StatisticalBean> courseList;//课程列表
}
