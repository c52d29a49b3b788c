/*
 * Serializable home screen payload grouping banners, categories, articles, two course lists and
 * adverts. Every list is initialised empty, so a freshly constructed instance never holds a null
 * list.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeEntity implements Serializable {
    public List<BannerBean> bannerList = new ArrayList<>();//banner
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public List<ArticleBean> beikaoList = new ArrayList<>();
    public List<CourseBean> remmendCourseList = new ArrayList<>();
    public List<CourseBean> homeCourseList = new ArrayList<>();
    public List<AdvBean> advBeanList = new ArrayList<>();//推广
}
