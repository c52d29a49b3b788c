/*
 * Recharge option whose price, coin, discount and status all arrive as strings.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

public class RechargeBean implements Serializable{

    public String id;
    public String price;
    public String coin;
    public String discount;
    public String status;
    public String createTime;
    public String iosId;
}
