/*
 * Formats durations as hour, minute and second strings. One method takes seconds and prints
 * unpadded parts; the other two take milliseconds, truncate to whole seconds and zero-pad each
 * part to two digits.
 */
package com.velvadex.dingtiku.utils;

/**
 * 时间转换为字符串工具类
 */
public class TimeUtils {

    /**
     * 将秒为单位的Long类型转换为String类型时间格式 HH:MM:ss
     */
    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // A null argument throws here, and values beyond int range are truncated by intValue.
        int secondInt = l.intValue();
        if (secondInt >= 60) {
            minute = secondInt / 60;        //取整
            second = secondInt % 60;        //取余
        } else {
            second = secondInt;
        }
        if (minute >= 60){
            hour = minute / 60;
            minute = minute % 60;
        }
        // Parts are unpadded and joined with full-width colons: 3725 seconds gives 1：2：5. A
        // negative input such as -5 skips both splits and gives 0：0：-5.
        return hour+"："+minute+"："+second;
    }

    /**
     * 根据时间戳(毫秒)转换为HH:MM:ss格式
     */
    public static String getCountTimeByLong(long ms) {
        // Example: 3725000 ms is 3725 s, which splits into hour 1, leaving 125, then minute 2,
        // leaving 5, and formats as "01:02:05". Sub-second parts are dropped, so 1999 ms counts as
        // 1 s.
        int totalSeconds = (int) (ms / 1000);
        int hour = 0;
        int minute = 0;
        int second = 0;

        if (3600 <= totalSeconds) {
            hour = totalSeconds / 3600;
            totalSeconds -= hour * 3600;
        }
        if (60 <= totalSeconds) {
            minute = totalSeconds / 60;
            totalSeconds -= minute * 60;
        }
        // 负数时长按0秒处理
        if (totalSeconds >= 0) {
            second = totalSeconds;
        }

        StringBuilder sb = new StringBuilder();

        // Values under 10 get a leading zero; hours of 100 or more print all their digits.
        if (hour < 10) {
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        } else {
            sb.append(hour);
            sb.append(":");
        }

        if (minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        } else {
            sb.append(minute);
            sb.append(":");
        }
        if (second < 10) {
            sb.append("0");
            sb.append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();

    }

    /**
     * 根据时间戳(毫秒)转换为HH:MM:ss格式，小时为0时省略小时部分
     */
    public static String getCountTimeByLong1(long ms) {
        // Same split as getCountTimeByLong; only the hour formatting below differs.
        int totalSeconds = (int) (ms / 1000);
        int hour = 0;
        int minute = 0;
        int second = 0;

        if (3600 <= totalSeconds) {
            hour = totalSeconds / 3600;
            totalSeconds -= hour * 3600;
        }
        if (60 <= totalSeconds) {
            minute = totalSeconds / 60;
            totalSeconds -= minute * 60;
        }
        // 负数时长按0秒处理
        if (totalSeconds >= 0) {
            second = totalSeconds;
        }

        StringBuilder sb = new StringBuilder();

        // A zero hour is left out entirely: 125000 ms gives "02:05", while 3725000 ms still gives
        // "01:02:05".
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(":");
            } else {
                sb.append(hour);
                sb.append(":");
            }
        }

        if (minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        } else {
            sb.append(minute);
            sb.append(":");
        }
        if (second < 10) {
            sb.append("0");
            sb.append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();

    }
}
