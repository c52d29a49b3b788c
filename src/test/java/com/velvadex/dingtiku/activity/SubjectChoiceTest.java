/*
 * Follows the subject chooser and the course chooser (ChoosingSubjectSonActivity) from each place
 * that opens them: the first start, the home title, the course picker, the question tab and the
 * study-intention editor. Each test checks what is written to SpUtil, which screens close or
 * start, and what the tabs then load from the server. Tests that change server data put it back in
 * finally, because the server outlives the test.
 */
package com.velvadex.dingtiku.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.fragment.BeiKaoMainFragment;
import com.velvadex.dingtiku.fragment.CourseMainFragment;
import com.velvadex.dingtiku.fragment.QuestionFragment;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the subject and the course, in the chooser's four modes, and what the tabs then show. */
public class SubjectChoiceTest extends AppTestBase {

    /**
     * The whole window content, so text in any fragment of the activity is found.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void showsText(Activity activity, String text) {
        // Waits while the lists fill from the server, rather than checking once.
        Screens.waitFor(() -> Screens.findText(root(activity), text) != null);
    }

    private static void tapTab(MainActivity main, String label) {
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), label));
        Screens.settle();
    }

    /**
     * Returns the first fragment of the class in the activity's fragment manager, and fails the
     * test when there is none.
     */
    private static <T> T fragment(MainActivity main, Class<T> cls) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static MainActivity startMain() {
        // Marks the process as started normally; without this, a chooser finishes in create and
        // restarts from the launcher, as the last test shows.
        passSplash();
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.waitFor(() -> main.exerciseFragment.headerView != null
                && main.exerciseFragment.headerView.homeCourses.size() > 0);
        return main;
    }

    @Test
    public void aSubjectChosenAtTheStartIsStoredAndShownOnTheMainScreen() {
        // The full first-run path: agree in the dialog, then the welcome screen's 2 s delay leads
        // to the chooser.
        Activity splash = Screens.build(SlpshActivity.class, null).setup().get();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confrim));
        Activity welcome = Screens.next(splash);
        Screens.advance(Duration.ofSeconds(2));
        Activity chooser = Screens.next(welcome);
        showsText(chooser, "中级会计");
        // No user is logged in, so the study-intention row stays hidden.
        assertEquals(View.GONE, chooser.findViewById(R.id.layout_intention).getVisibility());

        Screens.click(Screens.findText(root(chooser), "中级会计"));
        // Picking a sub-subject stores the parent id 2, its own id 22 and its name.
        assertEquals("2", SpUtil.get("classifyId", ""));
        assertEquals("22", SpUtil.get("classifySubId", ""));
        assertEquals("中级会计", SpUtil.get("classifySubName", ""));
        assertTrue(chooser.isFinishing());

        MainActivity main = (MainActivity) Screens.next(chooser);
        showsText(main, "中级会计实务精讲班");
        assertEquals("中级会计", main.exerciseFragment.bindingView.tvTitle.getText().toString());
    }

    @Test
    public void anotherSubjectChosenFromTheTabsChangesWhatTheyShow() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = startMain();
        tapTab(main, "课程");
        showsText(main, "一建《工程经济》精讲班");
        tapTab(main, "备考");
        showsText(main, "一级建造师考试报名时间公布");
        tapTab(main, "首页");

        Screens.click(main.exerciseFragment.bindingView.tvTitle);
        Activity chooser = Screens.next(main);
        showsText(chooser, "初级会计");
        Screens.click(Screens.findText(root(chooser), "初级会计"));
        assertTrue(chooser.isFinishing());
        assertNull("the open main screen is told, not started again", shadowOf(chooser).getNextStartedActivity());
        // A new subject clears the stored course, so courseInfoId reads as the empty default.
        assertEquals("", SpUtil.get("courseInfoId", ""));

        // Each tab must reload for the new subject: the title changes, and the old subject's
        // course and article no longer appear.
        showsText(main, "初级会计实务零基础班");
        assertEquals("初级会计", main.exerciseFragment.bindingView.tvTitle.getText().toString());
        tapTab(main, "课程");
        CourseMainFragment courses = fragment(main, CourseMainFragment.class);
        assertEquals("初级会计", courses.bindingView.tvTitle.getText().toString());
        Screens.waitFor(() -> Screens.findText(courses.getView(), "初级会计实务零基础班") != null);
        assertNull(Screens.findText(courses.getView(), "一建《工程经济》精讲班"));
        tapTab(main, "备考");
        BeiKaoMainFragment articles = fragment(main, BeiKaoMainFragment.class);
        assertEquals("初级会计", articles.bindingView.tvTitle.getText().toString());
        Screens.waitFor(() -> Screens.findText(articles.getView(), "初级会计职称考试备考攻略") != null);
        assertNull(Screens.findText(articles.getView(), "一级建造师考试报名时间公布"));
    }

    @Test
    public void theCoursePickerSwitchesSubjectThroughTheChooserResult() {
        chooseSubject("1", "11", "一级建造师", null, null);
        MainActivity main = startMain();
        tapTab(main, "题库");
        Activity son = Screens.next(main);
        showsText(son, "建设工程项目管理");

        Screens.click(son.findViewById(R.id.tv_select_sub));
        Intent toChooser = shadowOf(son).getNextStartedActivity();
        Activity chooser = Screens.launch(toChooser);
        showsText(chooser, "初级会计");
        Screens.click(Screens.findText(root(chooser), "初级会计"));
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("21", result.getStringExtra("classifySubId"));
        // The pick comes back as a result extra (21) while the stored sub-subject stays 11: opened
        // from the course picker, the chooser stores nothing.
        assertEquals("11", SpUtil.get("classifySubId", ""));

        // The result is handed over by hand. The picker then lists the new subject's courses, and
        // only picking one stores sub-subject 21 with course 105.
        shadowOf(son).receiveResult(toChooser, Activity.RESULT_OK, result);
        showsText(son, "经济法基础");
        assertEquals("初级会计", ((TextView) son.findViewById(R.id.tv_sub_name)).getText().toString());
        assertNull(Screens.findText(root(son), "建设工程项目管理"));
        Screens.click(Screens.findText(root(son), "经济法基础"));
        assertEquals("21", SpUtil.get("classifySubId", ""));
        assertEquals("105", SpUtil.get("courseInfoId", ""));
    }

    @Test
    public void theQuestionTabChoosesSubjectThenCourse() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = startMain();
        tapTab(main, "题库");
        QuestionFragment questions = fragment(main, QuestionFragment.class);
        Screens.click(questions.bindingView.tvTitle);
        Activity chooser = Screens.next(main);
        showsText(chooser, "二级建造师");
        Screens.click(Screens.findText(root(chooser), "二级建造师"));
        // From the question tab the chooser goes on to the course chooser, and nothing is stored
        // until a course is picked.
        assertEquals("11", SpUtil.get("classifySubId", ""));

        Activity son = Screens.next(chooser);
        assertTrue(son instanceof ChoosingSubjectSonActivity);
        showsText(son, "建设工程施工管理");
        Screens.click(Screens.findText(root(son), "建设工程施工管理"));
        assertEquals("12", SpUtil.get("classifySubId", ""));
        assertEquals("107", SpUtil.get("courseInfoId", ""));
        // Picking the course stores sub-subject 12 and course 107 and closes both choosers,
        // returning to the question tab, which then shows the course name.
        assertTrue("the chooser below closes too", chooser.isFinishing());
        assertTrue(son.isFinishing());
        Screens.waitFor(() -> "建设工程施工管理".contentEquals(questions.bindingView.tvSubjectTitle.getText()));
    }

    @Test
    public void theStudyIntentionIsShownAndEditedForALoggedInUser() {
        // The study intention is the logged-in user's purpose list on the server, shown on the
        // chooser when it opens.
        loginAs("13900000001", "123456");
        chooseSubject("2", "21", "初级会计", null, null);
        passSplash();
        ActivityController<ChoosingSubjectActivity> first =
                Screens.build(ChoosingSubjectActivity.class, new Intent()).setup().visible();
        ChoosingSubjectActivity chooser = first.get();
        TextView intention = chooser.findViewById(R.id.tv_intention_name);
        Screens.waitFor(() -> "初级会计".contentEquals(intention.getText()));
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.layout_intention).getVisibility());

        Screens.click(chooser.findViewById(R.id.tv_edit));
        Activity editor = Screens.next(chooser);
        showsText(editor, "二级建造师");
        assertEquals(View.GONE, editor.findViewById(R.id.layout_intention).getVisibility());
        // This is the live list from the server's store, so the assertion below sees the edit, and
        // finally can restore it to [21] for later tests.
        List<Integer> purpose = server.store().userByPhone("13900000001").purpose;
        try {
            Screens.click(Screens.findText(root(editor), "二级建造师"));
            Screens.waitFor(editor::isFinishing);
            // Editing replaces the purpose with [12], and the editor finishes by itself.
            assertEquals(Arrays.asList(12), purpose);
            assertEquals("the choice is not changed", "21", SpUtil.get("classifySubId", ""));

            // Pausing and resuming the first chooser makes it read the intention again, so it now
            // shows the edited subject.
            first.pause().resume();
            Screens.waitFor(() -> "二级建造师".contentEquals(intention.getText()));
            assertFalse(chooser.isFinishing());
        } finally {
            purpose.clear();
            purpose.add(21);
        }
    }

    @Test
    public void aScreenOfARecreatedProcessRestartsFromTheLauncher() {
        // An activity that finishes in onCreate goes on to onDestroy alone, so only create runs.
        Activity chooser = Screens.build(ChoosingSubjectActivity.class, new Intent()).create().get();
        assertTrue(chooser.isFinishing());
        // Built without passSplash, the chooser finishes in create and starts the launcher screen.
        assertEquals(SlpshActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }
}
