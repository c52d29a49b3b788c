/*
 * Serializable message with an int id, a msgType of 1 for app or 2 for question bank, and an
 * isRead flag.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {
    public int id;
    public String title;
    public String introduce;
    public String content;
    public String msgType;//1 APP消息 2 题库消息
    public String createTime;
    public int isRead;
}
