/*
 * Reacts to connectivity-change broadcasts by either starting the controller's local UPnP service
 * or clearing out remote devices. If there is no active network, or the active network is not
 * Wi-Fi, it removes every remote device from the Cling registry. It then passes what remains in
 * the registry to each listener in the controller's list. On Wi-Fi it runs the controller's
 * initLocalService on a background executor instead. It reads the controller's upnpService and
 * listeners fields directly, so the clearing branches do nothing while upnpService is still null.
 */
package com.pelnemex.dlnasender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.manager.BackgroundExecutor;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final DlnaController controller;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored; the string is the system's
        // connectivity-change broadcast action.
        if (intent != null && TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo networkInfo;
            // A missing ConnectivityManager is handled the same way as having no active network.
            if (connectivitymanager == null) {
                networkInfo = null;
            } else {
                networkInfo = connectivitymanager.getActiveNetworkInfo();
            }
            if (networkInfo == null) {
                // No active network: drop all remote devices
                AndroidUpnpService upnpService = this.controller.upnpService;
                if (upnpService != null) {
                    // Devices are removed before listeners are notified, so each listener gets the
                    // registry's devices without any remote ones.
                    upnpService.getRegistry().removeAllRemoteDevices();
                    ArrayList listeners = this.controller.listeners;
                    int size = listeners.size();
                    // Unlike RegistryListenerBridge, listeners are called here directly on the
                    // receiver's thread, not through the controller's handler and class lock.
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).onDeviceChanged(this.controller.upnpService.getRegistry().getDevices());
                    }
                }
                return;
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI; the return skips the device clearing that
            // follows.
            if (networkInfo.getType() == 1) {
                BackgroundExecutor.newExecutor("initLocalService").execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        NetworkChangeReceiver.this.controller.initLocalService();
                    }
                });
                return;
            }
            // Reached for a connected network that is not Wi-Fi; unlike the no-network branch,
            // this one also checks that the registry is non-null.
            WXCastLog.e("f", "network not wifi");
            AndroidUpnpService upnpService = this.controller.upnpService;
            if (upnpService != null && upnpService.getRegistry() != null) {
                this.controller.upnpService.getRegistry().removeAllRemoteDevices();
                ArrayList listeners = this.controller.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((DLNARegistryListener) listeners.get(i)).onDeviceChanged(this.controller.upnpService.getRegistry().getDevices());
                }
            }
        }
    }

    public NetworkChangeReceiver(DlnaController controller) {
        this.controller = controller;
    }
}
