/*
 * Turns a string into a header by looking only at its first character: an ASCII letter comes back
 * upper-cased, a leading "1" gives "热门", and null, empty, "0" or any other character gives "定位".
 */
package com.velvadex.shengyu.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String str) {

        if (TextUtils.isEmpty(str)) {
            return "定位";
        }

        String subString = str.substring(0, 1);

        /**
         * 仅由英文字母组成
         */
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");

        /**
         * 开头是字母
         */
        if (pattern.matcher(subString).matches()) {
            return subString.toUpperCase();
        }

        /**
         * 首字是数字
         */
        if ("0".equals(subString)) {
            return "定位";
        }

        if ("1".equals(subString)) {
            return "热门";
        }

        return "定位";

    }
}
