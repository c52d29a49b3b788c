/*
 * Common request callbacks: byte progress, and failure with a status code and message.
 */
package com.velvadex.shengyu.myokhttp.response;

/**
 * 通信请求处理接口
 *
 */
public interface IResponseHandler {

    void onProgress(long currentBytes, long totalBytes);

    void onFailure(int statusCode, String error_msg);

}
