/*
 * Stand-in for XUpdate's proxy.IUpdateParser (com.github.xuexiangjys:XUpdate, not served): turns
 * the version server's answer into an UpdateEntity, at once or through the callback.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
