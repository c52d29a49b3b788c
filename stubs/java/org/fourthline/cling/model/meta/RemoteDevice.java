/* Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served): a device found on the network (e.g. a DLNA renderer). */
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device {
    public RemoteDevice(DeviceDetails details) {
        super(details);
    }
}
