package com.velvadex.dingtiku.bean;

/**
 * All fields are strings, including the amounts. Unlike most beans here, this class is not
 * Serializable.
 */
public class RechargeBean {
    public String id;
    public String price;//充值金额
    public String coin;//成交数量
    public String discount;//赠送数量
    public String status;//0未上架 1已上架
    public String iosId;//ios 商品ID
    public String createTime;

}
