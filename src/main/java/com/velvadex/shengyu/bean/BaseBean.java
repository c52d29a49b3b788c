/*
 * Generic server reply: code and msg strings, plus raw data, a typed list or one typed object.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 描述： 服务器返回的数据
 */
public class BaseBean<T> implements Serializable {
    public String code;
    public String msg;
    public String data;
    public List<T> datalist;
    public T realData;
}
