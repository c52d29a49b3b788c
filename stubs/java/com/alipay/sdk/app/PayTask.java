/*
 * Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served). Payment is a service
 * that cannot be had here, so it answers unpaid: an Alipay pay link is taken over and reported as
 * failed (result code "4000"), never paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    /** Test-only: a test in this package may set it to have payments reported as paid ("9000"). */
    static boolean sPaidForTests;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes over Alipay pay links (the alipays: scheme or an alipay.com page) and reports their
     * result to the callback on a background thread, as the SDK does; other URLs are left to the
     * caller (false).
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowLoading, final H5PayCallback callback) {
        if (url == null || !(url.startsWith("alipays:") || url.contains("alipay.com"))) {
            return false;
        }
        final H5PayResultModel result = sPaidForTests
                ? new H5PayResultModel("9000", null)
                : new H5PayResultModel("4000", null);
        if (callback != null) {
            new Thread(() -> callback.onPayResult(result), "alipay-h5-pay").start();
        }
        return true;
    }
}
