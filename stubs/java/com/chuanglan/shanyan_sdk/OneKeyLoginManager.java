/*
 * Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, vendor AAR, not served).
 * One-key login asks the mobile operator for the phone number; no operator is reachable here, so
 * every request reports failure code 1023 to its listener and the app falls back to its own
 * password / SMS-code login. What the app hands in (UI config, checkbox value, debug flag) is kept.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int CODE_NOT_AVAILABLE = 1023;
    public static final String MSG_NOT_AVAILABLE = "one-key login not available here";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private Context context;
    private String appId;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private boolean checkBoxValue;
    private CheckBox privacyCheckBox;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        if (listener != null) {
            listener.getInitStatus(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
        if (portrait != null) {
            if (!portrait.getCustomViews().isEmpty()) {
                // A new page: its checkbox belongs to the context of the page's views.
                context = portrait.getCustomViews().get(0).view.getContext();
                privacyCheckBox = null;
            }
            setCheckBoxValue(portrait.isPrivacyState());
        }
    }

    public ShanYanUIConfig getAuthThemeConfig() {
        return portraitConfig;
    }

    /**
     * The authorization page cannot open without an operator: the open listener gets the failure
     * code, and the login listener is never called.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    public void finishAuthActivity() {
    }

    public void setCheckBoxValue(boolean checked) {
        this.checkBoxValue = checked;
        if (privacyCheckBox != null) {
            privacyCheckBox.setChecked(checked);
        }
    }

    /** The page's privacy checkbox; made with the last known context, null before there is one. */
    public CheckBox getPrivacyCheckBox() {
        if (privacyCheckBox == null && context != null) {
            privacyCheckBox = new CheckBox(context);
            privacyCheckBox.setChecked(checkBoxValue);
        }
        return privacyCheckBox;
    }
}
