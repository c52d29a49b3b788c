/*
 * Checks the bottom bar of the main screen. Each label brings its own fragment to the front. With
 * no course stored, the question tab first asks for one and shows its tab once one is chosen. The
 * we extra opens the profile tab directly.
 */
package com.velvadex.dingtiku.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.fragment.BeiKaoMainFragment;
import com.velvadex.dingtiku.fragment.CourseMainFragment;
import com.velvadex.dingtiku.fragment.ExerciseFragment;
import com.velvadex.dingtiku.fragment.QuestionFragment;
import com.velvadex.dingtiku.fragment.WeFragment;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs. */
public class MainTabsTest extends AppTestBase {

    /**
     * Returns the one visible fragment, or null if none is visible; a second visible fragment
     * fails the test, because tabs must replace each other.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals("one tab at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    private static void tapTab(MainActivity main, String label) {
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), label));
        // Settling lets the tab switch finish before the caller checks which fragment is shown.
        Screens.settle();
    }

    @Test
    public void tabsSwitchBetweenTheirFragments() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        assertTrue(shown(main) instanceof ExerciseFragment);
        tapTab(main, "课程");
        assertTrue(shown(main) instanceof CourseMainFragment);
        tapTab(main, "题库");
        assertTrue(shown(main) instanceof QuestionFragment);
        tapTab(main, "备考");
        assertTrue(shown(main) instanceof BeiKaoMainFragment);
        tapTab(main, "我的");
        assertTrue(shown(main) instanceof WeFragment);
        tapTab(main, "首页");
        assertTrue(shown(main) instanceof ExerciseFragment);
    }

    @Test
    public void questionTabAsksForACourseFirst() {
        chooseSubject("1", "11", "一级建造师", null, null);
        MainActivity main = start(MainActivity.class, new Intent());
        tapTab(main, "题库");
        // Without a course the tab does not switch; instead it starts the course chooser for the
        // stored sub-subject 11.
        assertTrue(shown(main) instanceof ExerciseFragment);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChoosingSubjectSonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getBundleExtra("bundle").getString("classifySubId"));

        Activity son = Screens.launch(intent);
        Screens.waitFor(() -> Screens.findText(son.getWindow().getDecorView(), "建设工程经济") != null);
        Screens.click(Screens.findText(son.getWindow().getDecorView(), "建设工程经济"));
        // Picking the course stores its id 101 before the chooser finishes with RESULT_OK.
        assertEquals("101", com.velvadex.dingtiku.utils.SpUtil.get("courseInfoId", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(son).getResultCode());
        assertTrue(son.isFinishing());
        // Robolectric does not pass results between activities, so the chooser's result is handed
        // to the main screen by hand, which then opens the question tab.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        Screens.settle();
        assertTrue(shown(main) instanceof QuestionFragment);
    }

    @Test
    public void weExtraOpensTheProfileTab() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        // The boolean extra we = true, with a course stored, makes the screen start on the profile
        // tab.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("we", true));
        Screens.settle();
        assertTrue(shown(main) instanceof WeFragment);
    }
}
