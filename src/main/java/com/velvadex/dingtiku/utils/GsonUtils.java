/*
 * Wraps one shared Gson instance for object-to-JSON and JSON-to-class conversion; Gson instances
 * are thread-safe, so one is enough.
 */
package com.velvadex.dingtiku.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
