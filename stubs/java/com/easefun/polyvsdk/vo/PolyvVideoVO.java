/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): a video's description (duration, definitions, file sizes, player error state). */
package com.easefun.polyvsdk.vo;

import java.util.Locale;

public class PolyvVideoVO {
    private final String vid;
    private final int durationSeconds;
    private final int dfNum;
    private final long[] videoSizes;
    private final long audioSize;

    public PolyvVideoVO(String vid, int durationSeconds, int dfNum, long[] videoSizes, long audioSize) {
        this.vid = vid;
        this.durationSeconds = durationSeconds;
        this.dfNum = dfNum;
        this.videoSizes = videoSizes;
        this.audioSize = audioSize;
    }

    /** "HH:MM:SS". */
    public String getDuration() {
        return String.format(Locale.US, "%02d:%02d:%02d", durationSeconds / 3600, durationSeconds / 60 % 60, durationSeconds % 60);
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getDfNum() {
        return dfNum;
    }

    /**
     * Size in bytes of the file for that bitrate (1..dfNum; others are taken as the nearest) and
     * file type (0 video, 1 audio).
     */
    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        if (fileType == 1) {
            return audioSize;
        }
        int b = Math.max(1, Math.min(dfNum, bitrate));
        return videoSizes[b - 1];
    }

    /** "0" means the video may be played and downloaded. */
    public String getPlayerErrorCode() {
        return "0";
    }

    public String getPlayerErrorTipsZhCn() {
        return "";
    }

    public String getPlayerErrorTipsEn() {
        return "";
    }
}
