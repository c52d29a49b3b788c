/* Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, vendor AAR, not served): an operator agreement entry. */
package com.chuanglan.shanyan_sdk.tool;

public class OperatorInfoBean {
    private final String name;
    private final String url;
    private final String service;

    public OperatorInfoBean(String name, String url, String service) {
        this.name = name;
        this.url = url;
        this.service = service;
    }
}
