/* Stand-in for the DLNA sender SDK's common library (com.pelnemex.wxcastcommonlib, vendor AAR not in the tree): holds the application. */
package com.pelnemex.wxcastcommonlib;

import android.app.Application;

public class WxCastCommonApplication {
    private static final WxCastCommonApplication INSTANCE = new WxCastCommonApplication();
    private volatile Application application;

    public static WxCastCommonApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
