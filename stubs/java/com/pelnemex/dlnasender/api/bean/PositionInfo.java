/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): the renderer's play position, in seconds. */
package com.pelnemex.dlnasender.api.bean;

public class PositionInfo {
    private final long position;

    public PositionInfo(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
