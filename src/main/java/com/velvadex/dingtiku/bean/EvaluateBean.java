/*
 * Serializable user review with a float score, text, creation time, and the reviewer's nickname
 * and avatar.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    public String id;
    public String userId;
    public String nickName;
    public float scores;
    public String content;
    public String createTime;
    public String headPic;
}
