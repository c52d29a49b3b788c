package com.velvadex.dingtiku.utils;

import java.io.File;

public class FileSizeUtil {

    /**
     * Size of a file or directory, formatted with the unit that fits (B, KB, MB, GB).
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FileUtils.formatFileSize(FileUtils.getFileSize(new File(filePath)));
    }
}
