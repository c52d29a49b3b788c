/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): option values of the sender. */
package com.pelnemex.dlnasender.api;

public class Constant {
    public enum Resolution {
        SD, HD, FHD
    }

    public enum ListLoopMode {
        LIST_ORDER, LIST_LOOP, SINGLE_LOOP
    }
}
