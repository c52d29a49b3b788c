/*
 * Serializable per-course statistics giving participant count, accuracy, learned count and total
 * question count, all held as strings.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class StatisticalBean implements Serializable {
    public String number;//参加测试人数
    public String correct;//总正确率
    public String learn;//学习总题数
    public String total;//题库总数


    public String name;//名字
    public String id;
    public String alias;
}
