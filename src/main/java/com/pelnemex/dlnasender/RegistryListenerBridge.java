/*
 * Adapts Cling's RegistryListener callbacks into calls on every DLNARegistryListener in the
 * controller's list. Each callback logs the event and then posts a Runnable to the controller's
 * handler. The event arguments are captured as final and passed through unchanged. Inside each
 * Runnable the list is walked while holding the DlnaController class lock, so other code that
 * changes the list under that lock cannot interleave with a dispatch. Because delivery is posted,
 * listeners get each event after the Cling callback has already returned, and in the order the
 * events were posted.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Forwards Cling registry events to the controller's DLNARegistryListeners on the controller's handler.
 */
public final class RegistryListenerBridge implements RegistryListener {
    /**
     * Provides both the handler used for delivery and the listener list; it is set once, in the
     * constructor.
     */
    public final DlnaController controller;

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void afterShutdown() {
        WXCastLog.d("f", "afterShutdown");
        // Cling supplies no registry here, so listeners are only told that shutdown has finished.
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The lock is on the class object, not the controller instance, so it is shared by
                // every DlnaController. The size is read once, so a listener added during the loop
                // is not called for this event.
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).afterShutdown();
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void beforeShutdown(final Registry registry) {
        WXCastLog.d("f", "beforeShutdown");
        // Because the task is posted, listeners receive this registry only after beforeShutdown
        // has returned to Cling.
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).beforeShutdown(registry);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void localDeviceAdded(final Registry registry, final LocalDevice localdevice) {
        StringBuilder stringBuilder = new StringBuilder("localDeviceAdded:");
        // The friendly name is read only for the log line, on Cling's calling thread and before
        // anything is posted.
        stringBuilder.append(localdevice.getDetails().getFriendlyName());
        WXCastLog.d("f", stringBuilder.toString());
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).localDeviceAdded(registry, localdevice);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void localDeviceRemoved(final Registry registry, final LocalDevice localdevice) {
        StringBuilder stringBuilder = new StringBuilder("localDeviceRemoved:");
        stringBuilder.append(localdevice.getDetails().getFriendlyName());
        WXCastLog.d("f", stringBuilder.toString());
        // Each listener, in list order, receives the same LocalDevice reference that Cling passed
        // in.
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).localDeviceRemoved(registry, localdevice);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void remoteDeviceAdded(final Registry registry, final RemoteDevice remotedevice) {
        StringBuilder stringBuilder = new StringBuilder("remoteDeviceAdded:");
        stringBuilder.append(remotedevice.getDetails().getFriendlyName());
        WXCastLog.d("f", stringBuilder.toString());
        // Listeners receive the same RemoteDevice reference Cling passed in, not one looked up
        // again when the task runs.
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).remoteDeviceAdded(registry, remotedevice);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void remoteDeviceDiscoveryFailed(final Registry registry, final RemoteDevice remotedevice, final Exception exception) {
        StringBuilder stringBuilder = new StringBuilder("remoteDeviceDiscoveryFailed:");
        stringBuilder.append(remotedevice.getDetails().getFriendlyName());
        // Failures are logged at error level, unlike the debug or info level used for other
        // events, and the exception is forwarded unchanged to each listener.
        WXCastLog.e("f", stringBuilder.toString());
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).remoteDeviceDiscoveryFailed(registry, remotedevice, exception);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void remoteDeviceDiscoveryStarted(final Registry registry, final RemoteDevice remotedevice) {
        StringBuilder stringBuilder = new StringBuilder("remoteDeviceDiscoveryStarted:");
        stringBuilder.append(remotedevice.getDetails().getFriendlyName());
        // Discovery start is the only event logged at info level.
        WXCastLog.i("f", stringBuilder.toString());
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).remoteDeviceDiscoveryStarted(registry, remotedevice);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void remoteDeviceRemoved(final Registry registry, final RemoteDevice remotedevice) {
        StringBuilder stringBuilder = new StringBuilder("remoteDeviceRemoved:");
        stringBuilder.append(remotedevice.getDetails().getFriendlyName());
        WXCastLog.d("f", stringBuilder.toString());
        // Dispatched the same way as the other remote events: on the handler thread, under the
        // class lock, in list order.
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).remoteDeviceRemoved(registry, remotedevice);
                    }
                }
            }
        });
    }

    @Override // org.fourthline.cling.registry.RegistryListener
    public final void remoteDeviceUpdated(final Registry registry, final RemoteDevice remotedevice) {
        // Unlike every other callback, updates are not logged, so the device's details are never
        // read on Cling's thread here.
        this.controller.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (DlnaController.class) {
                    ArrayList listeners = RegistryListenerBridge.this.controller.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DLNARegistryListener) listeners.get(i)).remoteDeviceUpdated(registry, remotedevice);
                    }
                }
            }
        });
    }

    /**
     * The controller's handler and listener list must be non-null by the time any callback fires,
     * since every callback dereferences both.
     */
    public RegistryListenerBridge(DlnaController controller) {
        this.controller = controller;
    }
}
