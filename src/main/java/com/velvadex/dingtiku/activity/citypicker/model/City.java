package com.velvadex.dingtiku.activity.citypicker.model;

/**
 * A city name with its pinyin, used for sorting and search results.
 */
public class City {

    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
