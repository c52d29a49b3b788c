/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the video bitrates (definitions) a video can have. */
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    /** The names of the bitrates 1..dfNum that a video with dfNum definitions offers. */
    public static String[] getBitRateNameArray(int dfNum) {
        int count = Math.max(0, Math.min(dfNum, 3));
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = values()[i + 1].name;
        }
        return names;
    }
}
