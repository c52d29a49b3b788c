/*
 * Callbacks for a file download: byte progress, the finished file, or a failure message.
 */
package com.velvadex.shengyu.myokhttp.response;

import java.io.File;

/**
 * 下载请求处理抽象类
 *
 */
public abstract class DownloadResponseHandler {

    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFinish(File downloadFile);

    public abstract void onFailure(String error_msg);

}
