package com.velvadex.mymodule.utils;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.regex.Pattern;

public class CommonUtils {

    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileExact(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE_EXACT.matcher(phone).matches();
    }

    /**
     * Copies a Serializable object graph by writing and reading it back; null if that fails.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The characters in ascending order, e.g. "CA" gives "AC".
     */
    public static String sortString(String str) {
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
