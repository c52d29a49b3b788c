/*
 * Serializable note left on a question, with the author's uid, nickname and avatar.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class NoteBean implements Serializable {
    public String uid;
    public String nickName;
    public String headPic;
    public String content;
    public String questionId;
}
