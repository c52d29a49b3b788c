/*
 * Download entry holding a video id, bitrate and file size, and nesting further entries in
 * downTitleList.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.List;

public class DownTitle implements Serializable {
    public String name;
    public String vid;
    public int bitrate;
    public long fileSize;
    public String couseName;
    public List<DownTitle> downTitleList;

}
