/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): result of DLNASender.init (activation). */
package com.pelnemex.dlnasender.api.listener;

public interface WxDlnaSenderInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
