package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述： 这是一个总的事件管理  tagName 与接收界面的类名相同时由该界面处理
 */
public class DataSynEvent implements Serializable {
    /**
     * Receivers trim both sides before comparing, so padding spaces don't matter; it must not be
     * null.
     */
    public String tagName;
    public Object object;

}
