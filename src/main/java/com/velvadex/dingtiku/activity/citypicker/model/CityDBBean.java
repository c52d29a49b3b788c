package com.velvadex.dingtiku.activity.citypicker.model;

/**
 * One row of the city table: id, administrative code, parent code, name, level and short name.
 */
public class CityDBBean {

    private int id;
    private String code;
    private int pCode;
    private String name;
    private int level;
    private String abbreviation;

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setpCode(int pCode) {
        this.pCode = pCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
