/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): a renderer found on the network. */
package com.pelnemex.dlnasender.api.bean;

import org.fourthline.cling.model.meta.Device;

public class DeviceInfo {
    private final Device device;

    public DeviceInfo(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return device.getDetails().getFriendlyName();
    }
}
