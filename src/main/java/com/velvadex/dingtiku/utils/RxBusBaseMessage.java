/*
 * Pairs an int code with a payload so that RxBus.post can tag events and RxBus.toObservable can
 * filter on both.
 */
package com.velvadex.dingtiku.utils;

public class RxBusBaseMessage {
    public int code;
    public Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public RxBusBaseMessage() {
    }

    public int getCode() {
        return this.code;
    }

    public Object getObject() {
        return this.object;
    }

}
