package com.velvadex.dingtiku.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The question-bank tab as the user reaches it, and what its screens hand to answering. */
abstract class QuestionBankTestBase extends AppTestBase {

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View waitForText(Activity activity, String text) {
        Screens.waitFor(() -> Screens.findText(root(activity), text) != null);
        return Screens.findText(root(activity), text);
    }

    /** Main screen on the question-bank tab of course 101 (一级建造师 / 建设工程经济) or another one. */
    static MainActivity openQuestionTab(String courseInfoId, String courseInfoName) {
        chooseSubject("1", "11", "一级建造师", courseInfoId, courseInfoName);
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "题库"));
        waitForText(main, "章节练习");
        Screens.settle();
        return main;
    }

    /** Taps a module of the grid and starts the screen it asks for. */
    static Activity openModule(MainActivity main, String module) {
        Screens.click(Screens.findText(root(main), module));
        Activity next = Screens.next(main);
        assertNotNull(module + " opens a screen", next);
        Screens.settle();
        return next;
    }

    /** The answering screen that from asked for last (not started: that is another screen's job). */
    static Bundle answering(Activity from) {
        Screens.settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("answering is opened", intent);
        assertEquals(ZuotiActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle");
    }
}
