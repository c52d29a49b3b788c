/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): user-facing text for a download error. */
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public class PolyvErrorMessageUtils {

    /** fileType 1 is audio, anything else video. */
    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType type, int fileType) {
        String media = fileType == 1 ? "音频" : "视频";
        switch (type) {
            case VID_IS_NULL:
                return media + "id不正确，无法下载";
            case VIDEO_LOAD_FAILURE:
                return media + "信息加载失败，请重新下载";
            case DOWNLOAD_DIR_IS_NUll:
                return "检测到存储目录未设置，请先设置存储目录再重新下载";
            case NOT_CREATE_DIR:
                return media + "存储目录创建失败，无法下载";
            case RUNTIME_EXCEPTION:
            default:
                return "下载中异常，请重新下载";
        }
    }
}
