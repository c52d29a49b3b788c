/*
 * Keeps the Application passed to init in a static field and tests text against an email pattern.
 */
package com.velvadex.dingtiku.utils;

import android.app.Application;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class Utils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static boolean isEmail(CharSequence input) {
        // Null or empty input returns false before the pattern runs.
        return !TextUtils.isEmpty(input) && EMAIL.matcher(input).matches();
    }
}
