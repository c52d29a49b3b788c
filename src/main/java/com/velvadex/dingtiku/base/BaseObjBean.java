package com.velvadex.dingtiku.base;

/**
 * The API's answer with a payload in data.
 */
public class BaseObjBean<T> extends BaseBean {
    public T data;

    public T getData() {
        return data;
    }
}
