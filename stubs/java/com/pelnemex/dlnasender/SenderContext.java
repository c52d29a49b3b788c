/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): the application context. */
package com.pelnemex.dlnasender;

import android.app.Application;
import android.content.Context;

public class SenderContext {
    private static final SenderContext INSTANCE = new SenderContext();
    private volatile Context context;

    public static SenderContext getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
