package com.velvadex.dingtiku.bean;

import java.io.Serializable;

/**
 * 用于创建订单
 */

public class CreateOrderBean implements Serializable {
    //是否需要支付 1 需要 0不需要
    public int needPay;
    //订单号
    public String orderNumber;
}
