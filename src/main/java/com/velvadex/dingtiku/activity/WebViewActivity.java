/*
 * Hosts a web page in an AgentWeb container around a BridgeWebView, with a title, a close button
 * and an optional share button read from the launching intent. The client from createWebViewClient
 * catches WeChat and Alipay payment links. It hands all other URLs and page start/finish events to
 * a BridgeWebViewClient so the JavaScript bridge keeps working. Pages request a share sheet
 * through the jsInviteUserShare handler, while the menu button shares the opening URL. Key and
 * lifecycle events are forwarded to AgentWeb.
 */
package com.velvadex.dingtiku.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.LayoutWebviewBinding;
import com.velvadex.mymodule.utils.ToastUtil;
import com.nanchen.compresshelper.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity<LayoutWebviewBinding> {

    /**
     * These keys are read from the Bundle stored under the intent extra "bundle", not from the
     * intent extras directly.
     */
    public final static String IS_SHOW_SHARE = "isShowShare";
    public final static String URL = "URL";
    public final static String TEXT = "Text";

    public AgentWeb agentWeb;
    public LinearLayout container;
    public String url;
    public String title;
    public BridgeWebView webView;
    public boolean isShareEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_webview);
        showSuccess();
        // The launching intent must carry a Bundle under "bundle"; without it getBundleExtra
        // returns null and these reads throw. A missing share flag reads as false.
        url = getIntent().getBundleExtra("bundle").getString(URL);
        title = getIntent().getBundleExtra("bundle").getString(TEXT);
        isShareEnabled = getIntent().getBundleExtra("bundle").getBoolean(IS_SHOW_SHARE);
        bindingView.tvMTitle.setText(title);
        container = bindingView.container;
        // Must be assigned before createWebViewClient runs below, because that client builds its
        // BridgeWebViewClient from this field at that moment. setWebView then gives the same view
        // to AgentWeb.
        webView=new BridgeWebView(this);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(createWebViewClient())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(url);
        // Long presses are consumed and long-click is turned off, so the WebView's own long-press
        // handling is never reached.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按失效
                return true;
            }
        });
        webView.setLongClickable(false);
        // Page scripts pass a JSON string with url, text and imageUrl; url fills both the title
        // link and the shared link, and the app name is the title. If the data is not JSON or a
        // key is missing, a JSONException is printed and no share sheet opens.
        webView.registerHandler("jsInviteUserShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    //分享
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    // title标题，微信、QQ和QQ空间等平台使用
                    oks.setTitle(getResources().getString(R.string.app_name));
                    // titleUrl QQ和QQ空间跳转链接
                    oks.setTitleUrl(jsonObject.getString("url"));
                    // text是分享文本，所有平台都需要这个字段
                    oks.setText(jsonObject.getString("text"));
                    //分享的图片地址
                    oks.setImageUrl(jsonObject.getString("imageUrl"));
                    oks.setUrl(jsonObject.getString("url"));
                    // 启动分享GUI
                    oks.show(WebViewActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        webView.send("Hello JS!");
// 调用JS中的handler方法
        webView.callHandler("functionInJs", "{data,1234567890}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });


        bindingView.tvClose.setOnClickListener(view -> finish());
        // The menu shows only when the intent asked for sharing. Its click shares the URL the
        // screen opened with, not later pages.
        bindingView.tvRightMenu.setVisibility(isShareEnabled ? View.VISIBLE : View.GONE);
        bindingView.tvRightMenu.setOnClickListener(view -> shareContent());
    }

    /**
     * Only calls super, so page titles never replace the title taken from the intent.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String removeTitle) {
            super.onReceivedTitle(view, removeTitle);
        }
    };

    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Built from the webView field when this client is created. Page start/finish events
            // and non-payment URLs go to it so the bridge sees page loads and its own message
            // URLs.
            public BridgeWebViewClient bridgeClient=new BridgeWebViewClient(webView);
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        WebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        view.goBack();
                        ToastUtil.showToast("系统检测未安装微信，请先安装微信或者用支付宝支付");
                    }
                    return true;
                }
                if (url.startsWith("alipays://platformapi")) {
                    // Alipay links go to PayTask.payInterceptorWithUrl. Its callback loads the
                    // returned URL when one is given, and steps back for result codes 5000, 6001
                    // and 6002. Both actions use runOnUiThread because WebView must be driven from
                    // the UI thread. Every Alipay path returns true.
                    PayTask task = new PayTask(WebViewActivity.this);
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // 支付结果返回
                            final String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) {
                                WebViewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(returnUrl);
                                    }
                                });
                            }
                            if ("5000".equals(result.getResultCode()) || "6001".equals(result.getResultCode()) || "6002".equals(result.getResultCode())) {
                                WebViewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.goBack();
                                    }
                                });
                            }
                        }
                    });
                    // 支付宝支付
                    if (!isIntercepted) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            if (StringUtil.isEmpty(url)) {
                                return true;
                            }
                            view.loadUrl(url);
                        }
                        return true;
                    }
                    // alipays links the SDK did intercept are consumed as well.
                    return true;
                }
                // Everything else goes to the bridge client.
                return bridgeClient.shouldOverrideUrlLoading(view,url);
            }

            @TargetApi(23)
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                bridgeClient.onPageStarted(view,url,favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                bridgeClient.onPageFinished(view,url);
            }

            // Overload for API N and later. WeChat links work as in the older overload. Alipay
            // links are first opened directly as an ACTION_VIEW intent, and only if that throws
            // does the code fall back to PayTask with the same result handling. Alipay links are
            // consumed on every path.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url=request.getUrl().toString();
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        WebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        view.goBack();
                        ToastUtil.showToast("系统检测未安装微信，请先安装微信或者用支付宝支付");
                    }
                    return true;
                }
                if (url.startsWith("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        WebViewActivity.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        PayTask task = new PayTask(WebViewActivity.this);
                        boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                            @Override
                            public void onPayResult(final H5PayResultModel result) {
                                // 支付结果返回
                                final String returnUrl = result.getReturnUrl();
                                if (!TextUtils.isEmpty(returnUrl)) {
                                    WebViewActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.loadUrl(returnUrl);
                                        }
                                    });
                                }
                                if ("5000".equals(result.getResultCode()) || "6001".equals(result.getResultCode()) || "6002".equals(result.getResultCode())) {
                                    WebViewActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.goBack();
                                        }
                                    });
                                }
                            }
                        });
                        // 支付宝支付
                        if (!isIntercepted) {
                            if (url.startsWith("http") || url.startsWith("https")) {
                                if (StringUtil.isEmpty(url)) {
                                    return true;
                                }
                                view.loadUrl(url);
                            }
                        }
                        return true;
                    }
                }
                return bridgeClient.shouldOverrideUrlLoading(view,request);
            }
        };
    }

    /**
     * Shares the URL and title the screen opened with, using fixed text and a fixed logo image.
     */
    public final void shareContent() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("刷题听课，用学霸营");
        //分享的图片地址
        oks.setImageUrl("https://admin.quizbank.example//images/logo.jpg");
        oks.setUrl(url);
        // 启动分享GUI
        oks.show(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, so back moves through web history. Only keys it does not
        // handle reach the default, where back closes the screen.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Keeps the page's lifecycle in step with the screen's resume and pause.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request and result codes before the default handling.
        Log.i("Info", "onResult:" + requestCode+" onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
