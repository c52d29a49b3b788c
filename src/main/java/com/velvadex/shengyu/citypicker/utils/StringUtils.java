/*
 * Two string checks: one drops the last character of a place name, and the other accepts a
 * password of 6 to 12 word characters.
 */
package com.velvadex.shengyu.citypicker.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /****
     * 设置超级简单的判断
     */
    public static String extractLocation(String param, String originalParam) {
        /**
         * 区县名含"县"时去掉其末字，否则去掉城市名末字
         */

        if (originalParam.contains("县")) {
            // originalParam is used only when it contains "县". Whichever string is chosen must be
            // non-empty, because a length of zero makes substring(0, -1) throw.
            return originalParam.substring(0, originalParam.length() - 1);
        }

        return param.substring(0, param.length() - 1);
    }

    /**
     * The whole string must match, using only letters, digits and underscore: "abc_12" passes,
     * while "abc12" (five characters) and "abc-123" fail.
     */
    public static boolean isPwd(String param) {
        Pattern pattern = Pattern.compile("^\\w{6,12}$");
        Matcher matcher = pattern.matcher(param);

        return matcher.matches();
    }

}
