/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): result of a renderer action (play, pause, seek, volume, mute, position ...), named by method. */
package com.pelnemex.dlnasender.api.listener;

public interface WXDLNAMethodCallback {
    void onSuccess(String method, Object result);

    void onFailure(String method, int code, String msg);
}
