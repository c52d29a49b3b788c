/*
 * Stand-in for XUpdate's proxy.IUpdateHttpService (com.github.xuexiangjys:XUpdate, not served):
 * the app's HTTP client for the version check.
 */
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable error);
    }
}
