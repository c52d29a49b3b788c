/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): a media item to cast, with its URLs. */
package com.pelnemex.dlnasender.api.bean;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private String mediaName;
    private List<MediaUrl> mediaUrls = new ArrayList<>();

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public List<MediaUrl> getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaUrls(List<MediaUrl> mediaUrls) {
        this.mediaUrls = mediaUrls == null ? new ArrayList<MediaUrl>() : mediaUrls;
    }

    public static class MediaUrl {
        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
