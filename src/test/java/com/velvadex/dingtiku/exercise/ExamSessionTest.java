/*
 * Tests mock exams in ZuotiActivity opened from the 模拟考场 module. It covers the countdown, handing
 * in by hand or when time runs out, the result's score against what the test server stored, and
 * new sittings started from the result. answer gives a mix of right and wrong picks, and the
 * record read by sitting id is the reference for the finished flag, the answer count and the
 * score.
 */
package com.velvadex.dingtiku.exercise;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ResultActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.DateUtil;
import com.velvadex.dingtiku.wight.CompletedView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mock exams (mode 3): the clock, handing in, the scored result and starting again. */
public class ExamSessionTest extends SessionTestBase {

    /** Answers the first question right and every other choice question with a wrong letter. */
    private static void answer(ZuotiActivity zuoti) {
        // Essay questions are skipped, since they take typed text rather than a letter.
        ViewPager pager = zuoti.findViewById(R.id.viewpage);
        for (int i = 0; i < zuoti.testInfo.questions.size(); i++) {
            QuestionsBean q = zuoti.testInfo.questions.get(i);
            if (q.getTypeInt() == QuestionsBean.QTYPE.essayquestion) {
                continue;
            }
            pager.setCurrentItem(i);
            Screens.settle();
            // The first question gets the first letter of its answer. Every other question gets a
            // letter different from its answer's first: an answer of "B" gets "A", and "AC" gets
            // "B".
            pick(zuoti, i == 0 ? q.answer.substring(0, 1) : q.answer.startsWith("B") ? "A" : "B");
            // When the first question is a multiple choice, its remaining letters are picked too,
            // so "ACD" gets A, then C and D, and is wholly right.
            if (i == 0 && q.getTypeInt() == QuestionsBean.QTYPE.multiplechoice) {
                for (int k = 1; k < q.answer.length(); k++) {
                    pick(zuoti, q.answer.substring(k, k + 1));
                }
            }
        }
    }

    @Test
    public void aTimedExamIsHandedInAndTheResultShowsTheServersScore() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        Activity enter = openModule("模拟考场");
        Screens.waitFor(() -> Screens.findText(root(enter), "开始快速测评") != null);
        Screens.click(Screens.findText(root(enter), "开始快速测评"));
        ZuotiActivity zuoti = (ZuotiActivity) awaitNext(enter);
        assertEquals("交卷", text(zuoti, R.id.tv_hand));
        // Just after starting, the clock shows 30:00 or a time within its first ten seconds, 29:50
        // to 29:59.
        assertTrue(text(zuoti, R.id.tv_time), text(zuoti, R.id.tv_time).matches("(29:5\\d|30:00)"));
        answer(zuoti);

        handIn(zuoti);
        Store.Record stored = record(zuoti.testInfo.id);
        assertTrue(stored.finished);
        Activity result = Screens.next(zuoti);
        assertTrue(result instanceof ResultActivity);
        // Adds up the per-answer scores the server stored. The sum must be positive, since the
        // first question was right, and must equal the CompletedView's progress.
        double score = 0;
        for (Store.Answer a : stored.answers.values()) {
            score += a.score;
        }
        assertTrue(score > 0);
        assertEquals(score, ((CompletedView) result.findViewById(R.id.sc)).progress, 0.001);

        Screens.click(result.findViewById(R.id.tv_start)); // 重新组卷: a new exam of the same kind
        ZuotiActivity again = (ZuotiActivity) awaitNext(enter);
        // The new sitting has a different id and is still unfinished.
        assertNotEquals(zuoti.testInfo.id, again.testInfo.id);
        assertTrue(!record(again.testInfo.id).finished);
    }

    @Test
    public void anExamRetakenFromTheRecordsIsHandedInAndItsResultResitsItAgain() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        Activity enter = openModule("模拟考场");
        Screens.click(Screens.findText(root(enter), "考试记录"));
        Activity records = Screens.next(enter);
        Screens.waitFor(() -> Screens.findText(root(records), "综合模拟卷") != null);
        Screens.click(Screens.findText(root(records), "综合模拟卷"));
        // Tapping a record opens a dialog, and its 重新做题 option starts a new sitting of that exam.
        Screens.click(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新做题"));
        ZuotiActivity zuoti = (ZuotiActivity) awaitNext(records);
        assertEquals("交卷", text(zuoti, R.id.tv_hand));
        answer(zuoti);

        handIn(zuoti);
        assertTrue(record(zuoti.testInfo.id).finished);
        Activity result = Screens.next(zuoti);
        // A result reached from a retake labels its button 再做一次, and clicking it starts another
        // timed sitting from the result screen.
        assertEquals("再做一次", text(result, R.id.tv_start));
        Screens.click(result.findViewById(R.id.tv_start));
        ZuotiActivity again = (ZuotiActivity) awaitNext(result);
        assertNotEquals(zuoti.testInfo.id, again.testInfo.id);
        assertTrue(!record(again.testInfo.id).finished);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void anExamIsHandedInByItselfWhenItsTimeIsUp() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        Activity enter = openModule("模拟考场");
        Screens.waitFor(() -> Screens.findText(root(enter), "开始快速测评") != null);
        Screens.click(Screens.findText(root(enter), "开始快速测评"));
        // Waits until the exam screen is queued but not yet created, so the sticky exam can be
        // changed before the screen reads it.
        Screens.waitFor(() -> shadowOf(enter).peekNextStartedActivity() != null);
        // the server's exam ends in 30 minutes: let this one end in two seconds
        TestInfoBean exam = EventBus.getDefault().getStickyEvent(TestInfoBean.class);
        // endTime is set two seconds ahead in the server's date format, so the screen created next
        // has two seconds left.
        exam.endTime = DateUtil.DateToString(System.currentTimeMillis() + 2000, "yyyy-MM-dd HH:mm:ss");
        ZuotiActivity zuoti = (ZuotiActivity) Screens.next(enter);
        pick(zuoti, zuoti.testInfo.questions.get(0).answer.substring(0, 1));

        // The result screen being started is the sign of the automatic hand-in. The record must be
        // finished and hold only the single answer picked.
        Screens.waitFor(() -> shadowOf(zuoti).peekNextStartedActivity() != null);
        assertTrue(record(zuoti.testInfo.id).finished);
        assertEquals(1, record(zuoti.testInfo.id).answers.size());
        assertTrue(Screens.next(zuoti) instanceof ResultActivity);
    }
}
