/*
 * Singleton that builds one Retrofit client lazily and caches one proxy per service interface.
 * init stores the Application and the debug flag and drops both caches, so the next getZKIOServer
 * call rebuilds the client with the base URL read at that moment. getBaseUrl prefers the system
 * property over the string resource and adds a trailing slash. getImageUrl and getFileUrl pass
 * relative API paths through resolve against that URL.
 */
package com.velvadex.dingtiku.http;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.velvadex.dingtiku.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client. The base URL is one setting: the system property dingtiku.api.url when set,
 * otherwise the string resource api_base_url. Relative image and file paths from the API are
 * resolved against it.
 */
public class HttpUtils {

    public static final String BASE_URL_PROPERTY = "dingtiku.api.url";
    private static final String TAG = "HttpUtils";

    private static HttpUtils instance;

    private Application application;
    private boolean debug;
    private Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Called from the Application; the client is (re)built on first use with the base URL of then.
     */
    public synchronized void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
        // Proxies handed out before this call keep the old client; only calls made afterwards
        // rebuild.
        retrofit = null;
        services.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getZKIOServer(Class<T> service) {
        // The cache is keyed by interface class, and every caller goes through synchronized
        // methods, so each interface gets one proxy.
        Object server = services.get(service);
        if (server == null) {
            server = getRetrofit().create(service);
            services.put(service, server);
        }
        return (T) server;
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            if (debug) {
                client.addInterceptor(chain -> {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                });
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The API base URL, always ending in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            Application app = getInstance().application;
            // Before init the application is null, so with no property set the result is "" and
            // then "/".
            url = app != null ? app.getString(R.string.api_base_url) : "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getImageUrl(String path) {
        return resolve(path);
    }

    public static String getFileUrl(String path) {
        return resolve(path);
    }

    /**
     * Absolute URLs stay as they are; relative paths are resolved against the base URL; null or
     * empty gives "".
     */
    private static String resolve(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = getBaseUrl();
        HttpUrl baseUrl = HttpUrl.parse(base);
        HttpUrl url = baseUrl == null ? null : baseUrl.resolve(path.startsWith("/") ? path.substring(1) : path);
        // If the base URL cannot be parsed, the path is simply appended to it.
        return url != null ? url.toString() : base + path;
    }
}
