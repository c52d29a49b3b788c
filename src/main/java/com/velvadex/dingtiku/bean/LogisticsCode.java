/*
 * Serializable shipment record linking an order number to a courier, a tracking code and its
 * ShippingInfo, with an isExpanded display flag.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class LogisticsCode implements Serializable {
    public String id;
    public String orderNumber;
    public String expressCompany;
    public String shippingCode;
    public ShippingInfo shippingInfo;
    public boolean isExpanded = false;
}
