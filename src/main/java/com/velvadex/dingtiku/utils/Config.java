package com.velvadex.dingtiku.utils;

import com.velvadex.dingtiku.bean.MenuPopwindowBean;

import java.util.ArrayList;
import java.util.List;

public class Config {

    /**
     * Option labels by position; answers are made of these letters.
     */
    public static final String[] strChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * True/false option labels by position (the option texts 正确/错误 come from
     * R.array.qusetion_check_array); a true/false answer is "A" or "B".
     */
    public static final String[] trueOrfalse = {"A", "B"};

    /**
     * The practice-mode menu. The screens map positions to modes: 0 练习 (1), 1 组卷 (3), 2 背题 (2).
     */
    public static List<MenuPopwindowBean> getMenuPopwindowList() {
        List<MenuPopwindowBean> list = new ArrayList<>();
        list.add(menu("1", "练习模式"));
        list.add(menu("3", "组卷模式"));
        list.add(menu("2", "背题模式"));
        return list;
    }

    private static MenuPopwindowBean menu(String id, String text) {
        MenuPopwindowBean bean = new MenuPopwindowBean();
        bean.id = id;
        bean.text = text;
        return bean;
    }
}
