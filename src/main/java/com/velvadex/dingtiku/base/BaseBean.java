package com.velvadex.dingtiku.base;

import java.io.Serializable;

/**
 * The API's answer without payload: code 1 is success, msg the server's message. Many beans
 * extend it.
 */
public class BaseBean implements Serializable {
    public int code;
    public String msg;
}
