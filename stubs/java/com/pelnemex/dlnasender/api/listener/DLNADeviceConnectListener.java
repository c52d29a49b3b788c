/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): result of connecting to a renderer; code 0 is connected. */
package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

public interface DLNADeviceConnectListener {
    int CONNECT_OK = 0;
    int CONNECT_FAILED = 1;

    void onConnect(DeviceInfo deviceInfo, int code);
}
