/*
 * Implements XUpdate's IUpdateHttpService on one OkHttp client with 15-second timeouts. asyncGet
 * puts the params into the query string, and asyncPost puts them into a form body. Both enqueue
 * the request on OkHttp's threads through the shared enqueue method. It hands every outcome to the
 * callback through a Handler on the main looper: network failure, non-2xx status, body read error
 * or body text.
 */
package com.velvadex.dingtiku.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * XUpdate's network layer on OkHttp: the version check as GET with query parameters or POST with
 * a form; the callback runs on the main thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OKHttpUpdateHttpService() {
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparsable URL is reported at once, on the caller's thread, rather than posted to the
        // main handler.
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("Bad update url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // setQueryParameter replaces a same-named parameter already in the URL; values pass
            // through String.valueOf, so null becomes "null".
            builder.setQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request;
        try {
            // Request.Builder.url(String) throws IllegalArgumentException for a malformed URL,
            // which is routed to the callback.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e);
            return;
        }
        enqueue(request, callBack);
    }

    private void enqueue(Request request, IUpdateHttpService.Callback callBack) {
        // okhttp3.Callback is spelled out: the interface's own Callback type is in scope here.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx response becomes an IOException carrying the status, e.g.
                        // "HTTP 404".
                        IOException error = new IOException("HTTP " + response.code());
                        mainHandler.post(() -> callBack.onError(error));
                        return;
                    }
                    // The body is read here on OkHttp's thread, because string() blocks, and only
                    // the finished text is posted.
                    String result = response.body() != null ? response.body().string() : "";
                    mainHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                } finally {
                    // Closing in finally releases the connection on every branch, including the
                    // early return.
                    response.close();
                }
            }
        });
    }
}
