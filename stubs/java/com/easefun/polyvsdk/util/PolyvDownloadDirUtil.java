/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): where a downloaded file lies in the download dir. */
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;

public class PolyvDownloadDirUtil {

    /** The file for vid/bitrate/fileType (0 video, 1 audio), or null while no download dir is set. */
    public static File getVideoFile(String vid, int bitrate, int fileType) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null || vid == null) {
            return null;
        }
        String name = vid.replaceAll("[^A-Za-z0-9_.-]", "_") + "_" + bitrate + (fileType == 1 ? ".mp3" : ".mp4");
        return new File(dir, name);
    }

    /** The downloaded video file of vid at bitrate, or at any bitrate (the highest) for 0; null if none. */
    public static File findVideoFile(String vid, int bitrate) {
        for (int b = bitrate > 0 ? bitrate : 3; b >= (bitrate > 0 ? bitrate : 1); b--) {
            File file = getVideoFile(vid, b, 0);
            if (file != null && file.isFile()) {
                return file;
            }
        }
        return null;
    }
}
