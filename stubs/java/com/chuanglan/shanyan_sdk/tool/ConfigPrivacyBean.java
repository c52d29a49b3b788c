/* Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, vendor AAR, not served): a privacy clause shown on the authorization page. */
package com.chuanglan.shanyan_sdk.tool;

public class ConfigPrivacyBean {
    private String name;
    private String url;
    private int color;
    private String midStr;
    private String title;

    public ConfigPrivacyBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public ConfigPrivacyBean(String name, String url, int color) {
        this(name, url);
        this.color = color;
    }

    public ConfigPrivacyBean(String name, String url, int color, String midStr) {
        this(name, url, color);
        this.midStr = midStr;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMidStr(String midStr) {
        this.midStr = midStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
