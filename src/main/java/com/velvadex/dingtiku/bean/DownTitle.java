/*
 * Serializable download entry that nests child entries through downTitleList. It carries size,
 * bitrate and a fileType of 1 for mp4 or 2 for mp3.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;
import java.util.List;

public class DownTitle implements Serializable {
    public String name;
    public String vid;
    public long fileSize;
    public List<DownTitle> downTitleList;
    public String couseName;
    public String cousePic;
    //媒体文件码率
    public int bitrate;
    public int fileType;//文件类型 1:mp4, 2:mp3[1, 2]
}
