package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class SystemInfoBean implements Serializable {
    public String about;//关于
    public String website;//网站
    public String copyright;//版权
    public String version;//版本
}
