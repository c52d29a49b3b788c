package com.velvadex.shengyu.db;

import java.io.Serializable;

/**
 * Plain holder of answer counts and accuracy for a test.
 */
public class TotalBean implements Serializable {
    public int correntNumber;
    public int answerNumber;
    public int questionNumber;
    public int accuracy;
}
