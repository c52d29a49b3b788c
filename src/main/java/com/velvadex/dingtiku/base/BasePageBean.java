package com.velvadex.dingtiku.base;

import java.io.Serializable;
import java.util.List;

/**
 * Paged result. total counts all records and rows holds the current page; some endpoints send the
 * page list under root instead.
 */
public class BasePageBean<T> implements Serializable{
    public int total;
    public List<T> rows;
    public List<T> root;
}
