/*
 * Serializable holder for a delivery address, with a constant KEY string under which the bean can
 * be stored or passed.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public static final String KEY = "AddressBean";
    public String id;//地址id
    public String addressDetail;//详细地址
    public String phone;//电话
    public String realname;//收货人姓名
    public int isDefault;
    public String areaInfo;//三级地址
}
