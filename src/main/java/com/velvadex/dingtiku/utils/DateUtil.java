package com.velvadex.dingtiku.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String DateToString(long time, String pattern) {
        return DateToString(new Date(time), pattern);
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date StringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Milliseconds since the epoch; 0 when the text does not match the pattern.
     */
    public static long StringTolong(String date, String pattern) {
        Date d = StringToDate(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    /**
     * A duration in ms as e.g. "1小时5分30秒", "5分30秒" or "30秒".
     */
    public static String formatDuring1(long mss) {
        if (mss < 0) {
            mss = 0;
        }
        long hours = mss / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + seconds + "秒";
        } else if (minutes > 0) {
            return minutes + "分" + seconds + "秒";
        }
        return seconds + "秒";
    }
}
