/*
 * Stand-in for the DLNA sender SDK's activation part (com.pelnemex.sdk, vendor AAR not in the
 * tree). The vendor's activation server cannot be reached here; this stand-in plays it: active()
 * grants any non-empty app id and secret, and the grant is kept in SharedPreferences, where
 * isActive() reads it.
 */
package com.pelnemex.sdk.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelnemex.sdk.model.ActiveResult;

public class WxActiveManager {
    public static final int CODE_NOT_ACTIVE = 1001;
    private static final String PREFS = "wx_dlna_active";
    private static WxActiveManager instance;

    private Context context;

    private WxActiveManager() {
    }

    public static synchronized WxActiveManager getInstance(Context context) {
        if (instance == null) {
            instance = new WxActiveManager();
        }
        if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public ActiveResult isActive(String secret, String protocol) {
        SharedPreferences prefs = prefs();
        if (prefs != null && !TextUtils.isEmpty(secret) && prefs.getBoolean(protocol + ":" + secret, false)) {
            return ActiveResult.success();
        }
        return ActiveResult.fail(CODE_NOT_ACTIVE, "not activated");
    }

    public void active(Application application, String appId, String secret, String protocol, String version) {
        if (context == null && application != null) {
            context = application.getApplicationContext();
        }
        SharedPreferences prefs = prefs();
        if (prefs != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secret)) {
            prefs.edit().putBoolean(protocol + ":" + secret, true).commit();
        }
    }
}
