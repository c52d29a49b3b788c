/*
 * Tests chapter practice (mode 1): feedback right after each pick, the report page that follows
 * the last question, redoing or leaving from it, the result's analysis screens, and an essay
 * answer not surviving a fresh attempt. In the first paper, question 1 is answered by A, question
 * 2 is a multiple choice answered by A, B and C, and question 3 is answered by A. Counts on the
 * screens are compared with the record the test server stored.
 */
package com.velvadex.dingtiku.exercise;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ResultActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.fragment.ResultFragment;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chapter practice (mode 1): answering, the report, handing in. */
public class PracticeSessionTest extends SessionTestBase {

    /**
     * Gives the drawable resource a view's background was created from, so right and wrong marks
     * can be compared by resource id.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Counts right answers by adding up the stored isCorrect values; two right answers of three
     * give 2.
     */
    private static int correct(Store.Record r) {
        int n = 0;
        for (Store.Answer a : r.answers.values()) {
            n += a.isCorrect;
        }
        return n;
    }

    @Test
    public void answersRightAndWrongAndTheHandedInResultShowsTheServersCounts() {
        ZuotiActivity zuoti = openFirstPaper();
        pick(zuoti, "A"); // right: the next question follows
        assertEquals("2", text(zuoti, R.id.tv_current_number));
        pick(zuoti, "A");
        pick(zuoti, "B");
        Screens.click(zuoti.findViewById(R.id.tv_analysis)); // a multiple choice is confirmed by 解析
        // The picked letters show joined as "AB". That is short of the full answer, so the
        // question stays open with its analysis shown.
        assertEquals("AB", ((TextView) page(zuoti).findViewById(R.id.tv_myanswer)).getText().toString());
        assertEquals(View.VISIBLE, page(zuoti).findViewById(R.id.layout_analysis).getVisibility());
        ((ViewPager) zuoti.findViewById(R.id.viewpage)).setCurrentItem(2);
        Screens.settle();
        pick(zuoti, "B"); // wrong: it stays, with the analysis, the pick marked wrong and the answer right
        assertEquals("3", text(zuoti, R.id.tv_current_number));
        assertEquals(View.VISIBLE, page(zuoti).findViewById(R.id.layout_analysis).getVisibility());
        assertEquals(R.drawable.choosed_error_bg, background(Screens.findText(page(zuoti), "B")));
        assertEquals(R.drawable.choosed_bg, background(Screens.findText(page(zuoti), "A")));

        handIn(zuoti);
        Store.Record stored = record(zuoti.testInfo.id);
        assertTrue(stored.finished);
        // All three questions were answered, so three answers are stored.
        assertEquals(3, stored.answers.size());
        // Builds ResultActivity from the started intent through a controller, so the later
        // recreate can be driven.
        ActivityController<ResultActivity> report = Screens.build(ResultActivity.class, shadowOf(zuoti).getNextStartedActivity()).setup().visible();
        Activity result = report.get();
        assertEquals(correct(stored) + "题", text(result, R.id.tv_correct_number));
        // Errors are the three answers less the right ones, and nothing is left unanswered.
        assertEquals((3 - correct(stored)) + "题", text(result, R.id.tv_error_number));
        assertEquals("0题", text(result, R.id.tv_not_answer));

        report.recreate(); // turned: the report stays, with the same counts
        assertFalse(report.get().isFinishing());
        assertEquals(correct(stored) + "题", text(report.get(), R.id.tv_correct_number));
    }

    /** Answers the first paper all right, the last answer leading on to the report page. */
    private static ZuotiActivity openFirstPaperAtItsReport() {
        ZuotiActivity zuoti = openFirstPaper();
        pick(zuoti, "A");
        // A, B and C together, confirmed with the analysis button, make the multiple choice right.
        pick(zuoti, "A");
        pick(zuoti, "B");
        pick(zuoti, "C");
        Screens.click(zuoti.findViewById(R.id.tv_analysis));
        ((ViewPager) zuoti.findViewById(R.id.viewpage)).setCurrentItem(2);
        Screens.settle();
        pick(zuoti, "A"); // the last one, right: on to the report
        // The report is a ResultFragment page placed after the questions, and it counts all three
        // as right.
        assertTrue(zuoti.fragments.get(zuoti.currentIndex) instanceof ResultFragment);
        assertEquals("3题", ((TextView) page(zuoti).findViewById(R.id.tv_correct_number)).getText().toString());
        return zuoti;
    }

    @Test
    public void aRightLastAnswerLeadsToTheReportWhoseRedoSubmitsAndStartsAfresh() {
        ZuotiActivity zuoti = openFirstPaperAtItsReport();
        String first = zuoti.testInfo.id;
        Screens.click(page(zuoti).findViewById(R.id.tv_start)); // 再做一次
        // Confirming submits the sitting. The wait ends when a new sitting id is loaded, and the
        // old record must be finished with three right answers, while the new one starts at index
        // 0 with nothing stored.
        confirmDialog();
        Screens.waitFor(() -> !zuoti.testInfo.id.equals(first));
        assertEquals(3, correct(record(first)));
        assertTrue(record(first).finished);
        assertEquals(0, zuoti.currentIndex);
        assertTrue(record(zuoti.testInfo.id).answers.isEmpty());
    }

    @Test
    public void aRedoCancelledLeavesTheExitSubmitClosingTheScreen() {
        ZuotiActivity zuoti = openFirstPaperAtItsReport();
        String first = zuoti.testInfo.id;
        Screens.click(page(zuoti).findViewById(R.id.tv_start)); // 再做一次
        // Cancelling the redo keeps the report. Back then opens the exit dialog, whose
        // tv_their_papers option closes the screen without starting a new sitting, so the id stays
        // the same.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Screens.click(zuoti.findViewById(R.id.tv_back));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_their_papers));
        Screens.waitFor(zuoti::isFinishing);
        assertEquals(first, zuoti.testInfo.id);
    }

    @Test
    public void theResultOpensTheWrongOnesAndAllWithTheirAnalysis() {
        ZuotiActivity zuoti = openFirstPaper();
        pick(zuoti, "B"); // wrong
        handIn(zuoti);
        Activity result = Screens.next(zuoti);

        Screens.click(result.findViewById(R.id.tv_error_analysis)); // 错题解析
        ZuotiActivity wrong = (ZuotiActivity) Screens.next(result);
        Screens.settle();
        // Mode 6 shows only the one wrongly answered question, with the pick and the analysis and
        // no hand-in button.
        assertEquals(6, wrong.mode);
        assertEquals(1, wrong.testInfo.questions.size());
        assertEquals("B", ((TextView) page(wrong).findViewById(R.id.tv_myanswer)).getText().toString());
        assertEquals(View.VISIBLE, page(wrong).findViewById(R.id.layout_analysis).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.tv_hand).getVisibility());

        // The result screen stays under the first analysis screen, so its second button can still
        // be clicked.
        Screens.click(result.findViewById(R.id.tv_all_analysis)); // 全部解析
        ZuotiActivity all = (ZuotiActivity) Screens.next(result);
        Screens.settle();
        // Mode 7 shows all three questions with their analysis.
        assertEquals(7, all.mode);
        assertEquals(3, all.testInfo.questions.size());
        assertEquals(View.VISIBLE, page(all).findViewById(R.id.layout_analysis).getVisibility());
    }

    @Test
    public void aFreshAttemptFromTheReportKeepsNoEssayAnswer() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        ZuotiActivity zuoti = openPaper(openModule("章节练习"), "第一章 工程经济", "第一节 资金时间价值的计算及应用");
        String first = zuoti.testInfo.id;
        ViewPager pager = zuoti.findViewById(R.id.viewpage);
        pager.setCurrentItem(4); // the essay question
        Screens.settle();
        ((EditText) page(zuoti).findViewById(R.id.et_content)).setText("折现到期初的现值之和");
        // Index 5 is the report page that follows the five questions at indexes 0 to 4.
        pager.setCurrentItem(5); // the report
        Screens.settle();
        Screens.click(page(zuoti).findViewById(R.id.tv_start)); // 再做一次
        confirmDialog();
        Screens.waitFor(() -> !zuoti.testInfo.id.equals(first));
        pager.setCurrentItem(4);
        Screens.settle();
        // After the new sitting loads, the essay answer is empty both in the question data and in
        // the text field.
        assertEquals("", zuoti.testInfo.questions.get(4).myAnswer);
        assertEquals("", ((EditText) page(zuoti).findViewById(R.id.et_content)).getText().toString());
    }
}
