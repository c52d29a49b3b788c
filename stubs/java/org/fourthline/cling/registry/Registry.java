/* Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served): the set of known devices and their listeners. */
package org.fourthline.cling.registry;

import java.util.Collection;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

public interface Registry {
    void addListener(RegistryListener listener);

    void addDevice(RemoteDevice device);

    void removeAllRemoteDevices();

    Collection<Device> getDevices();
}
