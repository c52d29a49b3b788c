/*
 * Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served): an in-memory registry.
 * Devices are added with addDevice (what a search answer would do) and every change is told to the
 * listeners, as the Registry contract says.
 */
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

public class RegistryImpl implements Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<RemoteDevice> remoteDevices = new ArrayList<>();

    @Override
    public void addListener(RegistryListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void addDevice(RemoteDevice device) {
        synchronized (remoteDevices) {
            if (remoteDevices.contains(device)) {
                return;
            }
            remoteDevices.add(device);
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    @Override
    public void removeAllRemoteDevices() {
        List<RemoteDevice> removed;
        synchronized (remoteDevices) {
            removed = new ArrayList<>(remoteDevices);
            remoteDevices.clear();
        }
        for (RemoteDevice device : removed) {
            for (RegistryListener listener : listeners) {
                listener.remoteDeviceRemoved(this, device);
            }
        }
    }

    @Override
    public Collection<Device> getDevices() {
        synchronized (remoteDevices) {
            return new ArrayList<Device>(remoteDevices);
        }
    }
}
