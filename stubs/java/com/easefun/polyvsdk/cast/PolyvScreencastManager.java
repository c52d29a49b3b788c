/*
 * Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): screencasting. init hands on to the DLNA sender's DLNASender.init (activation);
 * getInstance starts the sender's UPnP service (no renderer is on this network, so it finds none).
 */
package com.easefun.polyvsdk.cast;

import android.app.Application;
import android.content.Context;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;

public class PolyvScreencastManager {
    private static PolyvScreencastManager instance;

    private final Context context;

    private PolyvScreencastManager(Context context) {
        this.context = context;
    }

    public static void init(Application application, String appId, String appSecret, WxDlnaSenderInitCallback callback) {
        DLNASender.init(application, appId, appSecret, callback);
    }

    public static synchronized PolyvScreencastManager getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvScreencastManager(context.getApplicationContext());
        }
        // After DLNASender.destroy() the service is started again.
        if (!DLNASender.getInstance().isInitFinished()) {
            DLNASender.getInstance().initService((DLNASender.DLNAInitCallback) null);
        }
        return instance;
    }
}
