/*
 * Checks that screens fill from the test server according to the stored subject: the home page's
 * courses and banner dots, and the question tab's modules. Each test stores a subject, starts
 * MainActivity and waits on the view hierarchy until the server's data has been shown.
 */
package com.velvadex.dingtiku.http;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The app joined to its API: what the screens show comes from the server, per the stored subject. */
public class ApiJoinTest extends AppTestBase {

    /**
     * The decor view, so text lookups cover the whole window.
     */
    private static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }

    @Test
    public void homeShowsTheSeededBannersAndCoursesOfTheStoredSubject() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.waitFor(() -> Screens.findText(root(main), "一建《工程经济》精讲班") != null);
        // a dot per banner: the general one and the one of sub-subject 11
        assertEquals(2, ((ViewGroup) root(main).findViewById(R.id.rg_radio)).getChildCount());
        // A course of another subject must not appear on this subject's home.
        assertNull(Screens.findText(root(main), "初级会计实务精讲班"));
    }

    @Test
    public void anotherSubjectShowsItsOwnCourses() {
        chooseSubject("2", "21", "初级会计", null, null);
        MainActivity main = start(MainActivity.class, new Intent());
        // Two banner dots mark that this subject's home has loaded; only then is the absence of
        // the other subject's course meaningful.
        Screens.waitFor(() -> ((ViewGroup) root(main).findViewById(R.id.rg_radio)).getChildCount() == 2);
        assertNull(Screens.findText(root(main), "一建《工程经济》精讲班"));
    }

    @Test
    public void questionTabListsTheSeededModules() {
        // The question tab lists modules and the stored course name 建设工程经济.
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "题库"));
        Screens.waitFor(() -> Screens.findText(root(main), "章节练习") != null);
        Screens.settle();
        assertNotNull(Screens.findText(root(main), "模拟考场"));
        assertNotNull(Screens.findText(root(main), "建设工程经济"));
    }
}
