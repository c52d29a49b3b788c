/*
 * Serializable coupon with a numeric price, a name, a sill string and begin and end dates.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

/**
 * 优惠券
 */

public class CouponBean implements Serializable {
    public static final String KEY = "CouponBean";
    public String id;
    public double price;
    public String name;
    public String sill;
    public String beginDate;
    public String endDate;
}
