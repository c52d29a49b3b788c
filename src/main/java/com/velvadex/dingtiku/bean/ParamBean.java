/*
 * Serializable bag of mixed statistics and purchase parameters: course ids and prices, an isBuy
 * flag, question-bank totals, two countdowns, solve counts and score strings. A tip of 0 hides the
 * prompt.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class ParamBean implements Serializable {
    public String courseInfoId;
    public String courseInfoName;
    public String tip;//是否显示提示语 0不显示
    public String msg;
    public double correct;
    public double price;
    public double actualPrice;
    public double discount;
    public double coinPrice;
    public int isBuy;//0没买 1已买
    public long number;//总题库数量
    public long learn;//学习数

    public long countdown;
    public long countdown2;
    public long total;
    public long todayNumber;

    public int testNum;//测试题数量
    public int solve;//已解决
    public int noSolve;//未解决


    public String name;//正确率高于name
    public String totalTime;
    public String totalScore;
}
