/*
 * Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served). The video JSON would come from the vendor's server, which cannot be reached here: the
 * description is derived from the vid alone (no network), the same for the same vid every time.
 */
package com.easefun.polyvsdk;

import android.text.TextUtils;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.Random;

public class PolyvSDKUtil {
    private static final int[] KBPS = {250, 500, 1000};
    private static final int AUDIO_KBPS = 64;

    public static PolyvVideoVO loadVideoJSON2Video(String vid) {
        if (TextUtils.isEmpty(vid)) {
            throw new IllegalArgumentException("vid is empty");
        }
        int h = vid.hashCode() & 0x7fffffff;
        int seconds = 300 + h % 1500;
        int dfNum = 1 + (h / 7) % 3;
        long[] sizes = new long[dfNum];
        for (int i = 0; i < dfNum; i++) {
            sizes[i] = (long) seconds * KBPS[i] * 125;
        }
        return new PolyvVideoVO(vid, seconds, dfNum, sizes, (long) seconds * AUDIO_KBPS * 125);
    }

    /** No child account is configured, so the url stays as it is. */
    public static String checkOrAppendChildAppId(String url) {
        return url;
    }

    /** A new id for a download (time plus random digits). */
    public static String getPid() {
        return System.currentTimeMillis() + "X" + (100000 + new Random().nextInt(900000));
    }
}
