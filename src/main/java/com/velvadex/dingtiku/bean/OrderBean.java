/*
 * Serializable order record covering prices, the usage period, the shipping receiver and links to
 * courses. Its two getters build display text from the numeric codes instead of returning the
 * stored payModeText and statusText fields.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    public static final String KEY = "OrderBean";
    public String id;//订单id
    public String orderNumber;//订单号 显示给人看的
    public String shippingCode;//物流编号
    public String shippingExpressName;//快递方式
    public String shippingTime;//快递时间
    public String videoCourseId;//视频课程ID
    public String videoImage;
    public String courseInfoId;//单独课程ID 优先显示这个
    public String classifyId;
    public String classifySubId;
    public String beginDate;//开始时间
    public String endDate;//结束时间
    public String createTime;
    public long packagePeriod;//使用时长
    public String packagePeriodDate;//使用时长天日周月
    public long payLeftSecs;
    public String name;//订单标题
    public String introduce;//订单简介
    public int type;//订单类型
    public int status;//订单状态
    public String statusText;
    public long time;
    public double price;
    public double coinPrice;
    public double actualPrice;
    public double discount;
    public int payMode;
    public String payModeText;
    public int orderNumberType;//订单成交类型 0 微信 1支付宝 2 激活码3代理商下单 4推广员下单
    public String reciverAddressDetail;//地址
    public String reciverAreaInfo;//三级地址信息
    public String reciverPhone;
    public String reciverRealname;
    public String classifySubName;//科目名称
    public String courseInfoName;//课程包名称
    public int isShipping;//1包邮
    public int canStudy;//是否可以学习

    /**
     * orderNumberType is checked before payMode, so an activation-code order (2) or a back-office
     * enrollment (5) reads as such whatever payMode holds. For example, orderNumberType 2 with
     * payMode 1 gives 激活码. Any payMode not listed, including 0, gives 其他.
     */
    public String getPayModeText() {
        if (orderNumberType == 2) {
            return "激活码";
        } else if (orderNumberType == 5) {
            return "后台开课";
        } else if (payMode == 1) {
            return "支付宝";
        } else if (payMode == 2) {
            return "微信";
        } else if (payMode == 3) {
            return "支付宝扫码";
        } else if (payMode == 4) {
            return "微信扫码支付";
        } else if (payMode == 5) {
            return "ios内购";
        } else if (payMode == 6) {
            return "微信小程序";
        } else {
            return "其他";
        }
    }

    /**
     * Only statuses 0, 1 and 9 map to text. Any other status returns an empty string, not null.
     */
    public String getStatusText() {
        if (status == 0) {
            return "待付款";
        } else if (status == 1) {
            return "付款完成";
        } else if (status == 9) {
            return "取消";
        } else {
            return "";
        }
    }
}
