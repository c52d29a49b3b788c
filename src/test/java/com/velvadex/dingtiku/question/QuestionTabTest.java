/*
 * Robolectric tests that drive the question-bank tab of the main screen through the helpers of
 * QuestionBankTestBase, backed by a stub server whose store is read back to see what the app
 * changed. Each test logs in or stays logged out, picks course 101 or 102, and opens the tab. It
 * then taps views and checks either the intents the main activity started or the records left in
 * the store. Tests that need a last exercise create one with startTest through the app's own HTTP
 * client before the tab loads. The empty-grid test changes the store's shared module list and
 * restores it in a finally block.
 */
package com.velvadex.dingtiku.question;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.exercise.CollectionActivity;
import com.velvadex.dingtiku.activity.exercise.EnterExamsActivity;
import com.velvadex.dingtiku.activity.exercise.EssenceExamSiteActivity;
import com.velvadex.dingtiku.activity.exercise.LyztActivity;
import com.velvadex.dingtiku.activity.exercise.MistakeConsolidationActivity;
import com.velvadex.dingtiku.activity.exercise.MyNoteActivity;
import com.velvadex.dingtiku.activity.exercise.SprintBeforeExamActivity;
import com.velvadex.dingtiku.activity.exercise.YcylActivity;
import com.velvadex.dingtiku.activity.exercise.ZjlxActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question-bank tab: its module grid, the last exercise, the scores and clearing the records. */
public class QuestionTabTest extends QuestionBankTestBase {

    /**
     * Scans every record of the user in the stub store and returns true at the first one whose
     * courseInfoId matches; a user with no records gives false.
     */
    private static boolean hasRecords(String uid, String courseInfoId) {
        for (Store.Record record : server.store().records(uid)) {
            if (record.courseInfoId.equals(courseInfoId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The two arrays are parallel, so index i pairs a grid label with the activity class its tap
     * must start; the last three (indexes 6 to 8) are the user's own question modules.
     */
    @Test
    public void eachModuleOpensItsScreenWithItsTitle() {
        loginAs("13800000000", "123456");
        MainActivity main = openQuestionTab("101", "建设工程经济");
        String[] modules = {"章节练习", "预测演练", "历年真题", "模拟考场", "考前冲刺", "精华考点", "错题巩固", "收藏题目", "我的笔记"};
        Class<?>[] screens = {ZjlxActivity.class, YcylActivity.class, LyztActivity.class, EnterExamsActivity.class,
                SprintBeforeExamActivity.class, EssenceExamSiteActivity.class, MistakeConsolidationActivity.class,
                CollectionActivity.class, MyNoteActivity.class};
        // Robolectric records started activities without showing them, so the main screen stays in
        // front for every tap, and getNextStartedActivity takes each intent off the queue so every
        // pass reads only the one its own click started.
        for (int i = 0; i < modules.length; i++) {
            Screens.click(Screens.findText(root(main), modules[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Bundle bundle = intent.getBundleExtra("bundle");
            // The module's label must come through unchanged as the next screen's title.
            assertEquals(modules[i], bundle.getString("title"));
            // the three modules of the user's own questions get the menu for their tab titles
            assertEquals(modules[i], i >= 6, bundle.getSerializable("menuList") != null);
        }
    }

    /**
     * Nobody is logged in here, so the favourites module must divert to the login page instead of
     * CollectionActivity.
     */
    @Test
    public void userModuleOpensTheLoginPageWhenLoggedOut() {
        MainActivity main = openQuestionTab("101", "建设工程经济");
        Screens.click(Screens.findText(root(main), "收藏题目"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tabShowsTheLastExerciseAndScoresAndResumesIt() {
        UserBean user = loginAs("13800000000", "123456");
        // Starts test 2101 for this user, and blockingFirst waits for the reply so the sitting is
        // in the store before the tab asks for its records.
        HttpClient.Builder.getZkdsBuilder().startTest("2101", 1, user.id, 1).blockingFirst();
        MainActivity main = openQuestionTab("102", "建设工程项目管理");
        View record = waitForText(main, "第一节 项目管理的目标和任务");
        // A sitting just started has no answers, so it reads 0 of its 3 questions.
        assertEquals("已做 0/3 题", ((TextView) main.findViewById(R.id.tv_record)).getText().toString());
        // The expected total adds up the answers of every sitting of this user in course 102, so
        // other seeded sittings count too; sittings holding 2 and 3 answers would make the label
        // "5题".
        int answers = 0;
        for (Store.Record sitting : server.store().records(user.id)) {
            answers += sitting.courseInfoId.equals("102") ? sitting.answers.size() : 0;
        }
        assertEquals(answers + "题", ((TextView) main.findViewById(R.id.tv_total_number)).getText().toString());

        // Tapping the last exercise must reopen answering for the same test and model, with isRedo
        // 0.
        Screens.click(record);
        Bundle bundle = answering(main);
        assertEquals("2101", bundle.getString("testId"));
        assertEquals(1, bundle.getInt("model"));
        assertEquals(0, bundle.getInt("isRedo"));
    }

    @Test
    public void clearingRecordsEmptiesTheLastExerciseOnlyOnceAgreed() {
        // Logs in with a second phone number, so the records this test deletes are not the ones
        // the other tests read.
        UserBean user = loginAs("13900000001", "123456");
        HttpClient.Builder.getZkdsBuilder().startTest("2201", 1, user.id, 1).blockingFirst();
        MainActivity main = openQuestionTab("102", "建设工程项目管理");
        waitForText(main, "一建管理预测卷（一）");

        // A first confirm without ticking the agreement must leave the course's records in the
        // store and the dialog still open.
        Screens.click(main.findViewById(R.id.tv_delete_record));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertTrue("not deleted without agreeing", hasRecords(user.id, "102"));
        assertTrue(dialog.isShowing());

        // With the agreement ticked the same button deletes. The wait ends once the record list's
        // adapter is empty, and then the store must hold no course-102 records either.
        Screens.click(dialog.findViewById(R.id.layout_agree));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_record)).getAdapter().getItemCount() == 0);
        assertFalse(hasRecords(user.id, "102"));
        Screens.settle();
        assertNull(Screens.findText(root(main), "一建管理预测卷（一）"));
    }

    @Test
    public void courseWithNoVisibleModuleShowsAnEmptyGrid() {
        // Hides every module of the store so the tab receives an empty grid.
        List<Store.Module> modules = server.store().modules();
        for (Store.Module module : modules) {
            module.isShow = false;
        }
        // what would end the app on a device: an exception nothing catches
        List<Throwable> uncaught = new java.util.ArrayList<>();
        // Keeps the previous default handler so the finally block can put it back.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
            MainActivity main = start(MainActivity.class, new Intent());
            Screens.click(Screens.findText(main.findViewById(R.id.bbl), "题库"));
            Screens.settle();
            Screens.settle();
            // With no module visible, no grid label is shown, yet the record section still renders
            // and no exception reached the handler.
            assertNull(Screens.findText(root(main), "章节练习"));
            assertNotNull(Screens.findText(root(main), "做题记录"));
            assertEquals("[]", uncaught.toString());
        } finally {
            // Runs even when an assertion fails, restoring the handler and showing every module
            // again for later reads of the store.
            Thread.setDefaultUncaughtExceptionHandler(before);
            for (Store.Module module : modules) {
                module.isShow = true;
            }
        }
    }
}
