/*
 * Callbacks a download task fires at start, progress, success, error and stop, each given the
 * task's SQLDownLoadInfo record.
 */
package com.velvadex.shengyu.download;

import com.velvadex.shengyu.download.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {
    void onStart(SQLDownLoadInfo downLoadInfo);

    void onProgress(SQLDownLoadInfo downLoadInfo, boolean ischange);

    void onSuccess(SQLDownLoadInfo downLoadInfo);

    void onError(SQLDownLoadInfo downLoadInfo);

    void onStop(SQLDownLoadInfo downLoadInfo, boolean isStopAll);
}
