/*
 * Serializable answer statistics held in questionNumber, correntNumber and answerNumber, plus
 * totalScore and an integer accuracy.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class TotalBean implements Serializable {
    public int questionNumber;
    public int correntNumber;
    public int answerNumber;
    public double totalScore;
    public int accuracy;
}
