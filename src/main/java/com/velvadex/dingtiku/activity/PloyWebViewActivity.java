/*
 * Shows one web page full screen in an AdvancedWebView. The caller passes the page address under
 * `URL` inside a Bundle extra named "bundle". InsideWebViewClient keeps http and https navigation
 * inside the view and sends other schemes to ACTION_VIEW. VideoEnabledWebChromeClient moves HTML5
 * video between `nonVideoLayout` and `videoLayout`; its fullscreen callback changes window flags
 * and orientation and locks OrientationDetector. Listener callbacks hide the view while a page
 * loads, show it when loading finishes, and toast and log download, external-page and error
 * events. Pause, resume and activity results are forwarded to the view, and `onDestroy` tears it
 * down.
 */
package com.velvadex.dingtiku.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.core.AdvancedWebView;
import com.velvadex.dingtiku.wight.core.OrientationDetector;
import com.velvadex.dingtiku.wight.core.VideoEnabledWebChromeClient;

public class PloyWebViewActivity extends Activity implements AdvancedWebView.Listener {
    /**
     * Key of the address inside the "bundle" extra.
     */
    public static final String URL = "URL";
    public static final String LOG_TAG = "WebViewActivity";
    public AdvancedWebView webView;
    public String url;
    public VideoEnabledWebChromeClient chromeClient;
    public OrientationDetector orientationDetector;
    public class InsideWebViewClient extends WebViewClient {
        /**
         * The private constructor limits creation to this activity, which installs one instance in
         * `onCreate`.
         */
        private InsideWebViewClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            Toast.makeText(PloyWebViewActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels on every SSL error, so pages with certificate problems do not load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                // A null address returns false and leaves the WebView's default handling in place.
                return false;
            }
            // If no app handles the scheme (for example "tel:" on a device without a dialer),
            // `startActivity` throws. The exception is swallowed by returning true, so nothing
            // loads.
            try {
                // Non-http schemes are handed to other apps
                if (!url.startsWith("http://") && !url.startsWith("https://")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // Loaded by hand into the same view, hence true.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the web view after the default handling.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when `webView.onBackPressed()` returns true; otherwise the
        // press is consumed here.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ploy_web_view);
        Intent intent = getIntent();
        // Precondition: the intent must carry a Bundle under "bundle" with the address under
        // `URL`.
        Bundle bundle = intent.getBundleExtra("bundle");
        url = bundle.getString(URL);
        webView = (AdvancedWebView) findViewById(R.id.webView);
        RelativeLayout nonVideoLayout = (RelativeLayout) findViewById(R.id.nonVideoLayout);
        RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        orientationDetector = new OrientationDetector(this);
        // The detector runs only when the device can report orientation.
        if (orientationDetector.canDetectOrientation()) {
            orientationDetector.enable();
        }
        else {
            orientationDetector.disable();
        }
        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        // Mixed content is allowed unless the caller passes false. This flag is read from the
        // top-level intent, not from the bundle.
        webView.setMixedContentAllowed(getIntent().getBooleanExtra("isMixedContentAllowed", true));
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setWebViewClient(new InsideWebViewClient());
        // Empty override, so progress updates have no effect here.
        chromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        chromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen sets the fullscreen and keep-screen-on flags, low-profile
                // system UI and sensor landscape. Leaving clears exactly those two flags with `&=
                // ~`, restores visible UI and returns to sensor portrait.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
                webView.clearFocus();
                // The detector is locked while fullscreen and unlocked when it ends.
                orientationDetector.setLocked(fullscreen);
            }
        });
        // Set the chrome client
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Every load through AdvancedWebView carries an X-Requested-With header with an empty
        // value.
        webView.addHttpHeader("X-Requested-With", "");
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // A blank page is loaded and history cleared before the view is detached and
            // destroyed. The field is then nulled, so the later listener guards skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
        super.onDestroy();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Nothing is downloaded; the request is only reported.
        String text = "onDownloadRequested(url = " + url + ", " + " suggestedFilename = " + suggestedFilename + ", " + " mimeType = " + mimeType + ", " + " contentLength = " + contentLength + ", " + " contentDisposition = " + contentDisposition + ", " + " userAgent = " + userAgent + ")";
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        Log.i(LOG_TAG, text);
    }

    @Override
    public void onExternalPageRequest(String url) {
        String text = "onExternalPageRequest(url = " + url + ")";
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        Log.i(LOG_TAG, text);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        String text = "onPageError(errorCode = " + errorCode + ", " + " description = " + description + ", " + " failingUrl = " + failingUrl + ")";
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        Log.e(LOG_TAG, text);
    }

    @Override
    public void onPageFinished(String url) {
        // The null check covers callbacks after `onDestroy`. The view reappears once loading ends.
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (webView != null) {
            // Kept invisible from the start of a load until `onPageFinished`, so a partly rendered
            // page is never shown.
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        webView.onPause();
        // `pauseTimers` pauses JavaScript timers for all WebViews in the process; `onResume`
        // resumes them.
        webView.pauseTimers();
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }
}
