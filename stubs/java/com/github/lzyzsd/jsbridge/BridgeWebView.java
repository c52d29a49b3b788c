/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served): a WebView with a
 * two-way message bridge. When a page has loaded, BridgeWebViewClient puts a small
 * window.WebViewJavascriptBridge object into it (callHandler(name, data, callback),
 * registerHandler(name, fn), init(fn)); the page's calls reach the handlers registered here with
 * registerHandler, and their answers go back to the page's callback. send/callHandler from here
 * reach the page's default or named handler; messages sent before the page is ready wait for it.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends android.webkit.WebView {

    private static final String INTERFACE_NAME = "AndroidBridge";
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},handlers={},seq=0;"
            + "function str(d){return typeof d==='string'?d:JSON.stringify(d);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb;}" + INTERFACE_NAME + ".callHandler(n,str(d),id);},"
            + "send:function(d,cb){this.callHandler('',d,cb);},"
            + "registerHandler:function(n,fn){handlers[n]=fn;},"
            + "init:function(fn){handlers['']=fn;},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var c=cbs[m.responseId];delete cbs[m.responseId];if(c)c(m.responseData);return;}"
            + "var h=handlers[m.handlerName||''];"
            + "if(h)h(m.data,function(r){if(m.callbackId)" + INTERFACE_NAME + ".respond(m.callbackId,str(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean pageReady;
    private int callbackSeq;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Sends data to the page's default handler (the one it gave to init). */
    public void send(String data) {
        callHandler("", data, null);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "native_cb_" + (++callbackSeq);
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message);
    }

    void onPageStarted() {
        pageReady = false;
    }

    /** Puts the bridge object into the loaded page and delivers the messages that waited. */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        pageReady = true;
        List<JSONObject> waiting = new ArrayList<>(pending);
        pending.clear();
        for (JSONObject message : waiting) {
            dispatch(message);
        }
    }

    private void dispatch(JSONObject message) {
        if (!pageReady) {
            pending.add(message);
            return;
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }

    private void respond(String responseId, String responseData) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", responseId);
            message.put("responseData", responseData);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message);
    }

    /** Called by the page on the WebView's JavaScript thread; the work is moved to the main thread. */
    private class PageInterface {

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                respond(callbackId, answer);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String responseId, final String responseData) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(responseId);
                    if (callBack != null) {
                        callBack.onCallBack(responseData);
                    }
                }
            });
        }
    }
}
