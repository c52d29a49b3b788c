/* Stand-in for the DLNA SDK's device item (com.pelnemex.dlnasdk.dmp, not in the tree): only held as a field type by DLNAApplication. */
package com.pelnemex.dlnasdk.dmp;

public class DeviceItem {
}
