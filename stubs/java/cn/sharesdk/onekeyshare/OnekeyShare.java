/*
 * Stand-in for ShareSDK's share panel (cn.sharesdk.onekeyshare, Mob's own repository, not served).
 * Sharing goes to other apps that are not here: show() only says so in a Toast. The setters keep
 * what the app wants to share.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    public static final String MSG_NOT_AVAILABLE = "暂不支持分享";

    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Toast.makeText(context, MSG_NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }
}
