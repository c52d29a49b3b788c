/*
 * Keeps its own internal WebViewClient installed for the view's whole life. That client reports
 * page starts, finishes and main-frame errors to the Listener given through setListener, and then
 * passes them to whatever client the caller handed to setWebViewClient, which this class only
 * stores. Downloads and non-web links also go to the Listener, and loadUrl adds the stored
 * headers. File uploads take two steps: openFileChooser keeps the page's callback and starts a
 * picker from the activity, and the activity must pass its result to onActivityResult, which
 * answers that callback once and clears it.
 */
package com.velvadex.dingtiku.wight.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView that reports page starts, finishes, errors, downloads and external links to a Listener,
 * sends extra HTTP headers with every loadUrl, and handles file-chooser results through
 * onActivityResult. A WebViewClient set by the caller still receives its callbacks.
 */
public class AdvancedWebView extends WebView {

    /**
     * onActivityResult matches results against this code, so the host activity must forward its
     * results for it.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Sent with every loadUrl once it is non-empty. Adding a header name again replaces its
     * earlier value.
     */
    private final Map<String, String> httpHeaders = new HashMap<>();
    /**
     * Used only by openFileChooser; until setListener gives it a value, no picker can be opened.
     */
    private Activity activity;
    private Listener listener;
    /**
     * Stored by setWebViewClient and never installed on the WebView itself. The internal client
     * below calls it after its own work.
     */
    private WebViewClient customWebViewClient;
    /**
     * The page's pending upload callback. It is non-null from openFileChooser until the matching
     * onActivityResult.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // super is needed because the overridden setWebViewClient only stores its argument.
        // Calling it here would leave the WebView with no client.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures reach the Listener, so a failing image or script does
                // not count as a page error. The custom client still sees every error.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A custom client decides what to do with SSL errors. With none set,
                // WebViewClient's default handling applies.
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedSslError(view, handler, error);
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // When a custom client exists, it alone decides. Otherwise the request goes
                // through the string overload for the scheme check.
                if (customWebViewClient != null) {
                    return customWebViewClient.shouldOverrideUrlLoading(view, request);
                }
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (customWebViewClient != null) {
                    return customWebViewClient.shouldOverrideUrlLoading(view, url);
                }
                // Links that are not web pages are left to other apps.
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    if (listener != null) {
                        listener.onExternalPageRequest(url);
                    }
                    // For example, a tel: link returns true, so the WebView does not try to load
                    // it, and the Listener, if set, gets the URL. A null URL or an http(s) one
                    // returns false and loads normally.
                    return true;
                }
                return false;
            }
        });
        // Downloads are not started here; they are only reported to the Listener, with a file name
        // guessed from the URL, Content-Disposition and MIME type. With no Listener the request is
        // dropped.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * The activity given here is the one openFileChooser launches the picker from.
     */
    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // The plain overload is used when no headers have been added.
        if (httpHeaders.isEmpty()) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, httpHeaders);
        }
    }

    /**
     * Goes one page back if it can and returns false; returns true when there is no page to go
     * back to, so the caller may close.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /**
     * Opens the system file picker for a page's file input; the result comes to onActivityResult.
     */
    boolean openFileChooser(ValueCallback<Uri[]> callback) {
        // Returning false without a host activity tells the page that no chooser was shown.
        if (activity == null) {
            return false;
        }
        // An older pending callback is answered with null first, so the page waiting on it is
        // released before the new request replaces it.
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_PICKER);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or arriving with nothing pending, are ignored, so the
        // activity may forward all of its results here.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            // Several picks arrive as ClipData and a single pick as getData(); for example, two
            // files give a two-element array. A cancelled pick, or one with no data, answers null.
            if (clipData != null) {
                result = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    result[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
        }
        fileUploadCallback.onReceiveValue(result);
        // Cleared so that a later result cannot answer the same callback a second time.
        fileUploadCallback = null;
    }

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }
}
