/*
 * Carousel item extending BaseBean that holds only an image and a link url.
 */
package com.velvadex.dingtiku.bean;

import com.velvadex.dingtiku.base.BaseBean;

/**
 * 轮播图
 */

public class BannerBean extends BaseBean {
    public String image;
    public String url;
}
