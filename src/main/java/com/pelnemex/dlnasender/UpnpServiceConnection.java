/*
 * Connects the bound Android UPnP service to the controller. On connection it stores the binder as
 * the controller's AndroidUpnpService, attaches the controller's registry listener, starts a
 * search and signals the optional init listener. On disconnection it clears the stored service.
 */
package com.pelnemex.dlnasender;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.android.AndroidUpnpService;

public final class UpnpServiceConnection implements ServiceConnection {
    public final DlnaController controller;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        WXCastLog.i("f", "mUpnpService init");
        // The binder is cast directly, so the bound service must return an AndroidUpnpService. The
        // listener is added before search() so that devices found by that search reach it.
        this.controller.upnpService = (AndroidUpnpService) ibinder;
        this.controller.upnpService.getRegistry().addListener(this.controller.registryListener);
        this.controller.upnpService.getControlPoint().search();
        // onServiceReady fires only once the listener and the search are in place.
        if (this.controller.initListener != null) {
            this.controller.initListener.onServiceReady();
        }
        WXCastLog.d("f", "onServiceConnected");
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentname) {
        // With the field null, NetworkChangeReceiver skips its device clearing.
        this.controller.upnpService = null;
        if (this.controller.initListener != null) {
            WXCastLog.e(DLNASender.TAG, "onDisconnected");
        }
        WXCastLog.d("f", "onServiceDisconnected");
    }

    public UpnpServiceConnection(DlnaController controller) {
        this.controller = controller;
    }
}
