/*
 * Serializable task record made of public string fields; taskStatus starts as an empty string,
 * while every other field starts null.
 */
package com.velvadex.shengyu.test;

import java.io.Serializable;

public class GreeBean implements Serializable {

    public String ID ;
    public String UID ;
    public String WBS;
    public String name ;
    public String catalogNos ;
    public String catalogNames ;
    public String finish ;
    public String actualFinish ;
    public String taskStatus = "";
    public String inPosition ;
    public String actualStart ;
    public String actualDuration ;

}
