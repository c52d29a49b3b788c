/*
 * Handler base that receives the response body as a String; progress updates are ignored by
 * default.
 */
package com.velvadex.shengyu.myokhttp.response;

/**
 * 原始数据（String）
 *
 */
public abstract class RawResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }
}
