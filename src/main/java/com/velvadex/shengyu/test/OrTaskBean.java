/*
 * Serializable project record whose tasks live in gress; that list starts empty, so size checks
 * need no null guard.
 */
package com.velvadex.shengyu.test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrTaskBean implements Serializable {

   public String uuid ;
    public String projectName;
    public String projectNo ;
    public String projectType ;
    public String expectStartDate ;
    public String expectEndDate ;
    public List<GreeBean> gress = new ArrayList<>();

}
