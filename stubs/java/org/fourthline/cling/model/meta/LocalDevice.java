/* Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served): a device hosted by this process. */
package org.fourthline.cling.model.meta;

public class LocalDevice extends Device {
    public LocalDevice(DeviceDetails details) {
        super(details);
    }
}
