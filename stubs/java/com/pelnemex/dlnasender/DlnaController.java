/*
 * Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only
 * some of its classes): owner of the UPnP service. init() wires the tree's UpnpServiceConnection,
 * RegistryListenerBridge and NetworkChangeReceiver around an in-process Cling service stand-in
 * (no renderer is on this network, so searches find none).
 */
package com.pelnemex.dlnasender;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.listener.DLNAManagerInitListener;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.registry.RegistryListener;

public class DlnaController {
    private static final DlnaController INSTANCE = new DlnaController();

    public volatile AndroidUpnpService upnpService;
    /** Guarded by the DlnaController class lock, as RegistryListenerBridge expects. */
    public final ArrayList<DLNARegistryListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RegistryListener registryListener = new RegistryListenerBridge(this);
    public volatile OnServiceReadyListener initListener;

    private Context context;
    private NetworkChangeReceiver networkReceiver;

    private DlnaController() {
    }

    public static DlnaController getInstance() {
        return INSTANCE;
    }

    public AndroidUpnpService getService() {
        return upnpService;
    }

    public synchronized void init(Context context, final DLNAManagerInitListener listener) {
        this.context = context.getApplicationContext();
        initListener = () -> {
            if (listener != null) {
                listener.onInitFinished();
            }
        };
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(networkReceiver, filter);
            }
        }
        boolean ready = upnpService != null;
        initLocalService();
        if (ready && listener != null) {
            // The service was already connected, so onServiceReady will not come again.
            listener.onInitFinished();
        }
    }

    /** Connects the service once; later calls (e.g. back on Wi-Fi) search again. */
    public synchronized void initLocalService() {
        if (context == null) {
            return;
        }
        if (upnpService == null) {
            new UpnpServiceConnection(this).onServiceConnected(
                    new ComponentName(context, AndroidUpnpServiceImpl.class), new AndroidUpnpServiceImpl.Binder());
        } else {
            upnpService.getControlPoint().search();
        }
    }

    /** Casting local files needs a local media server, which this stand-in does not run. */
    public boolean isLocalSupported() {
        return false;
    }

    public interface OnServiceReadyListener {
        void onServiceReady();
    }
}
