/*
 * Serializable lecturer profile with name, introduction, level and avatar.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class TeacherBean implements Serializable {
    public String lecturer;
    public String lecturerIntroduce;
    public String levels;
    public String headPic;
}
