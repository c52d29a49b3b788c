/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): told when the UPnP service is ready. */
package com.pelnemex.dlnasender.listener;

public interface DLNAManagerInitListener {
    void onInitFinished();
}
