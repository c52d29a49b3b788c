/*
 * Stand-in for ShareSDK (cn.sharesdk, Mob's own repository, not served): a sign-in platform. Its
 * client app (WeChat) is not installed here, so the client is never valid, no authorization is
 * stored, and showUser reports onError("no WeChat client") to the listener.
 */
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private boolean ssoDisabled;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The listener last set; with it a test can answer as a WeChat client would. */
    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable("no WeChat client"));
        }
    }
}
