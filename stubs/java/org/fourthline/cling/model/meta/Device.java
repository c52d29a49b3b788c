/* Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served): a UPnP device known to the registry. */
package org.fourthline.cling.model.meta;

public abstract class Device {
    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
