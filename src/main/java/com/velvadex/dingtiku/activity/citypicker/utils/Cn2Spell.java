package com.velvadex.dingtiku.activity.citypicker.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese name to pinyin (lower case, no tones or spaces) through the platform's Han-Latin
 * transliterator; where that is not available the name itself is returned.
 */
public class Cn2Spell {

    public static String getPinYin(String name) {
        if (name == null) {
            return null;
        }
        try {
            Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return transliterator.transliterate(name).replace(" ", "").toLowerCase(Locale.ROOT);
        } catch (Throwable e) {
            return name;
        }
    }
}
