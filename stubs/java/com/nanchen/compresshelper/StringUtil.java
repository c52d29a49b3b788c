/*
 * Stand-in for CompressHelper's StringUtil (com.nanchen.compresshelper:compresshelper, not served).
 */
package com.nanchen.compresshelper;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
