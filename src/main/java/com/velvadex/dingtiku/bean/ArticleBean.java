/*
 * Serializable article record with title, content, views and a top flag. Its relate list nests
 * further ArticleBeans and starts empty, not null.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleBean implements Serializable {
    public static final String KEY = "ArticleBean";
    public String id;
    public String title;
    public String content;
    public String createTime;
    public String views;
    public String source;
    public int isTop;
    public String image;

    public List<ArticleBean> relate = new ArrayList<>();//相关文章
}
