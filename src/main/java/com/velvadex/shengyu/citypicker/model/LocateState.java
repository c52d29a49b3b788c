/*
 * Holds three distinct integer codes for a location lookup: in progress, failed, succeeded.
 */
package com.velvadex.shengyu.citypicker.model;

public class LocateState {
    /**
     * 定位ing
     */
    public static final int LOCATING = 111;

    /**
     * 定位失败
     */
    public static final int FAILED = 666;

    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
}
