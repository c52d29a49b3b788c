package com.velvadex.shengyu.base;

import java.io.Serializable;
import java.util.List;

/**
 * Paged result. total counts all records and rows holds the current page.
 */
public class BasePageBean<T> implements Serializable{
    public int total;
    public List<T> rows;
}
