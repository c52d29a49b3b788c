/*
 * Handler base for responses delivered as a JSONObject with their status code; progress updates
 * are ignored by default.
 */
package com.velvadex.shengyu.myokhttp.response;

import org.json.JSONObject;

/**
 * json数据处理类
 *
 */
public abstract class JsonResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, JSONObject response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }
}
