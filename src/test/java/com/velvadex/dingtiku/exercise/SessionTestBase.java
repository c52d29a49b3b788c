package com.velvadex.dingtiku.exercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.dialog.TheirPapersDialog;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answering from the program's start: the question-bank tab of the seeded user (course 102 unless
 * a test chooses another), a module, a chapter's paper.
 */
abstract class SessionTestBase extends AppTestBase {

    @Before
    public void freshBusesAndUser() {
        chooseSubject("1", "11", "一级建造师", "102", "建设工程项目管理");
        loginAs("13800000000", "123456");
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The question-bank tab, then the module of that name: the screen it opens. */
    static Activity openModule(String module) {
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "题库"));
        Screens.waitFor(() -> Screens.findText(root(main), module) != null);
        Screens.settle();
        Screens.click(Screens.findText(root(main), module));
        Activity list = Screens.next(main);
        assertNotNull(module, list);
        return list;
    }

    /** In a module's list, opens a chapter and one of its papers (an earlier attempt is started afresh). */
    static ZuotiActivity openPaper(Activity list, String chapter, String paper) {
        Screens.waitFor(() -> Screens.findText(root(list), chapter) != null);
        Screens.click(Screens.findText(root(list), chapter));
        Screens.settle();
        Screens.click(Screens.findText(root(list), paper));
        Dialog resume = ShadowDialog.getLatestDialog();
        if (resume instanceof TheirPapersDialog && resume.isShowing()) {
            Screens.click(resume.findViewById(R.id.tv_cancel)); // 重新做题
            confirmDialog(); // 确认重新开始吗?
        }
        ZuotiActivity zuoti = (ZuotiActivity) awaitNext(list);
        Screens.waitFor(() -> zuoti.testInfo != null);
        Screens.settle();
        return zuoti;
    }

    /** 章节练习 of the stored course → 第一章 → its first paper (course 102: 3 questions). */
    static ZuotiActivity openFirstPaper() {
        return openPaper(openModule("章节练习"), "第一章 建设工程项目的组织与管理", "第一节 项目管理的目标和任务");
    }

    /** Waits for the screen from asks to start (after a reply), then starts it. */
    static Activity awaitNext(Activity from) {
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = Screens.next(from);
        Screens.settle();
        return next;
    }

    /** Clicks 确定 of the dialog shown last. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.findViewById(R.id.tv_confrim));
        Screens.settle();
    }

    /** The page of the question now shown. */
    static View page(ZuotiActivity zuoti) {
        return zuoti.fragments.get(zuoti.currentIndex).getView();
    }

    /** Picks the option with this letter on the question now shown. */
    static void pick(ZuotiActivity zuoti, String letter) {
        View cat = Screens.findText(page(zuoti), letter);
        Screens.click(((View) cat.getParent()).findViewById(R.id.tvBody));
        Screens.settle();
    }

    /** Hands the paper in through 交卷 and its confirmation. */
    static void handIn(ZuotiActivity zuoti) {
        Screens.click(zuoti.findViewById(R.id.tv_hand));
        confirmDialog();
    }

    /** Returns the result of the screen from started to the screen that started it. */
    static void returnResult(Activity from, Intent started, Activity to) {
        shadowOf(from).receiveResult(started, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Screens.settle();
    }

    /** The server's record of a sitting of the seeded user. */
    static Store.Record record(String id) {
        for (Store.Record r : server.store().records("1")) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        throw new AssertionError("no record " + id);
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
