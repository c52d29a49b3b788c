/*
 * Response wrapper for the update check: it extends BaseBean and carries the CustomResultBean
 * payload that CustomUpdateParser reads.
 */
package com.velvadex.dingtiku.custom;

import com.velvadex.dingtiku.base.BaseBean;

import java.io.Serializable;

public class CustomResult extends BaseBean {

    private CustomResultBean data;

    public CustomResultBean getData() {
        return data;
    }

    public void setData(CustomResultBean data) {
        this.data = data;
    }

    /**
     * isOnline is kept as a String; a non-empty url is what the parser treats as an update, and
     * version is used as both version code and name.
     */
    public static class CustomResultBean implements Serializable{
        private String isOnline;
        private String url;
        private int version;

        public String getIsOnline() {
            return isOnline;
        }

        public String getUrl() {
            return url;
        }

        public int getVersion() {
            return version;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
