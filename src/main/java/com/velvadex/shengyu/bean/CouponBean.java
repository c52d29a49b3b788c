/*
 * Serializable coupon with id, begin and end date strings, and a double price.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

public class CouponBean implements Serializable{

    public static final String KEY = "Counpbe";
    public String id;
    public String beginDate;
    public String endDate;
    public double price;
}
