/*
 * Selectable option with value and code strings and an isCheck flag.
 */
package com.velvadex.shengyu.bean;

import java.io.Serializable;

public class ErrorTypeBean implements Serializable{
    public String value;
    public String code;
    public boolean isCheck ;
}
