/*
 * Video or course model used at several levels. children and videoInfos nest this same type and
 * are not initialized, so they stay null until filled.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    public String title;

    /**
     * name, url, headPic, lecturer, levels and introduce default to ""; title, post and the other
     * strings start as null.
     */
    public String name = "";
    public String url = "";
    public String headPic = "";
    public String post;
    public String lecturer = "";
    public String lecturerId;
    public String lecturerIntroduce;
    public long createTime;
    public long playDuration; // 播放时间
    public String remark;
    public double score;
    public String price;
    public int duration;
    public String allowTry;
    public String levels = "";
    public String courseName;
    public String image;
    public String id;
    public String classifyId;
    public String classifySubId;
    public List<VideoBean> children;
    public String isStop;
    public boolean isCheck ;
    public List<VideoBean> videoInfos;
    public boolean isCollect;
    public int isBuy;
    public String introduce = "";
    public String courseInfoId;
    public String videoCourseId;
    public int tryDuration;
    public String handouts;
    public String orders;
    public String download_url;
    public int isExpand;
    public int learnNumber;

    public static final String KEY = "viewdeoeben";
}
