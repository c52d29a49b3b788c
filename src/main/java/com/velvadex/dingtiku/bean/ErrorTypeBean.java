/*
 * Selectable error type: a code, its display value and a checked flag.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

/**
 * 错误类型
 */

public class ErrorTypeBean implements Serializable {
    public String code;
    public String value;
    public boolean isCheck;
}
