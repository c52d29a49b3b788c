/*
 * Paged result that holds the total record count and the current page's items under root.
 */
package com.velvadex.shengyu.base;

import java.io.Serializable;
import java.util.List;

public class BasePageBean1<T> implements Serializable{
    public int total;
    public List<T> root;
}
