package com.velvadex.dingtiku.utils;

import java.math.BigDecimal;

public class AmountUtils {

    /**
     * An amount without trailing zeros, e.g. 99.0 gives "99" and 9.50 gives "9.5".
     */
    public static String doubleToString(Double value) {
        if (value == null) {
            return "0";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
