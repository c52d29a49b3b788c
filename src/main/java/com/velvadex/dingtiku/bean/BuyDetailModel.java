/*
 * Serializable purchase-detail payload with the item's names and image, a shipping flag and tip,
 * the price and usage period, and a gift list reusing CourseBean.GiftBean.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;
import java.util.List;

public class BuyDetailModel implements Serializable {
    public String id;
    public String videoImage;
    public String videoName;
    public String name;
    public boolean isShipping;
    public String shippingTip;
    public String introduce;
    public String courseInfoName;
    public List<CourseBean.GiftBean> giftList;

    public String price;
    public String periodDate;
    public String period;

}
