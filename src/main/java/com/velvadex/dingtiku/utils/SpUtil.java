/*
 * Static wrapper around the app's SharedPreferences files, reached through BaseApplication's
 * instance, defaulting to FILE_NAME. Writes choose the typed setter from the value's runtime
 * class; reads choose the typed getter from the default value's class. Every write ends in
 * applyOrCommit, which prefers the asynchronous apply and falls back to commit.
 */
package com.velvadex.dingtiku.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.mymodule.base.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences  封装
 *
 */
public class SpUtil {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "zkds_data";

    /**
     * 保存数据的方法，拿到保存数据的具体类型，然后调用相应的保存方法
     */
    public static void put(String key, Object object) {
        put(FILE_NAME, key, object);
    }


    /**
     * 保存数据的方法，拿到保存数据的具体类型，然后调用相应的保存方法
     *
     * @param name       文件名称
     */
    public static void put(String name, String key, Object object) {
        // Values that are not String, Integer, Boolean, Float or Long are stored as their toString
        // text and read back only as Strings. A null value falls to the last branch and throws on
        // toString.
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.applyOrCommit(editor);
    }

    /**
     * 得到保存数据的方法，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public static Object get(String key, Object defaultObject) {
        return get(FILE_NAME, key, defaultObject);
    }

    /**
     * 得到保存数据的方法，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param name           文件名称
     */
    public static Object get(String name, String key, Object defaultObject) {
        // The default's class decides the getter: put("count", 3) followed by get("count", 0)
        // returns Integer 3, while get("count", "") makes SharedPreferences throw
        // ClassCastException. A null or other-typed default returns null without reading.
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String key) {
        remove(FILE_NAME, key);
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param name 文件名称
     */
    public static void remove(String name, String key) {
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.applyOrCommit(editor);
    }


    /**
     * The Editor apply method is looked up once, when the class loads, and cached in applyMethod.
     */
    public static class SharedPreferencesCompat {
        public static final Method applyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            // Reached when Editor has no apply method; applyOrCommit then always commits.
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            // apply writes to disk in the background and returns at once; any reflective failure
            // is swallowed and falls through to the synchronous commit below.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

    /**
     * 清空所有数据
     */
    public static void clear() {
        clear(FILE_NAME);
    }

    /**
     * 清空所有数据
     *
     * @param name 文件名称
     */
    public static void clear(String name) {
        // Empties only the named file; other preference files are untouched.
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.clear();
        SharedPreferencesCompat.applyOrCommit(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(String key) {
        return contains(FILE_NAME, key);
    }

    /**
     * 查询某个key是否存在
     *
     * @param name 文件名称
     */
    public static boolean contains(String name, String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.contains(key);

    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll() {
        return getAll(FILE_NAME);
    }

    /**
     * 返回所有的键值对
     *
     * @param name 文件名称
     */
    public static Map<String, ?> getAll(String name) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getAll();
    }
}
