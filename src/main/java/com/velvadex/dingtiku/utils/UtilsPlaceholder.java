package com.velvadex.dingtiku.utils;

/**
 * 工具类占位
 */
public final class UtilsPlaceholder {
}
