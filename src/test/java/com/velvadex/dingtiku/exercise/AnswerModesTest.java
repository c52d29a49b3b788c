/*
 * Checks ZuotiActivity in the answering modes other than plain practice: recite and paper modes,
 * reached through the chapter list's mode popup, and the mistake book. It also checks the font
 * size setting. Once a mode is chosen, openPaper enters a chapter and section, and each test
 * checks zuoti.mode (8 for recite, 2 for paper, 4 for the mistake book) and which views show.
 * Answers are handed in to the test server, and its store is read back to check what was recorded.
 */
package com.velvadex.dingtiku.exercise;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ResultActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The answering modes besides practice, and the font size. */
public class AnswerModesTest extends SessionTestBase {

    /**
     * Opens the chapter practice module and picks a mode from its right-menu popup. The mode must
     * be chosen before a paper is opened, and the returned list is where openPaper continues.
     */
    private static Activity chapterListIn(String modeName) {
        Activity zjlx = openModule("章节练习");
        Screens.click(zjlx.findViewById(R.id.tv_right_menu));
        Screens.click(Screens.findText(latestPopup().getContentView(), modeName));
        return zjlx;
    }

    @Test
    public void reciteModeShowsEachAnswerAndAnalysisWithoutAnswering() {
        ZuotiActivity zuoti = openPaper(chapterListIn("背题模式"), "第一章 建设工程项目的组织与管理", "第一节 项目管理的目标和任务");
        assertEquals(8, zuoti.mode);
        // Recite mode opens with the analysis and the right answer shown, the answering area
        // hidden and no hand-in button.
        assertEquals(View.VISIBLE, page(zuoti).findViewById(R.id.layout_analysis).getVisibility());
        assertEquals("A", ((TextView) page(zuoti).findViewById(R.id.tv_answers)).getText().toString());
        assertEquals(View.GONE, page(zuoti).findViewById(R.id.layout_myanswer).getVisibility());
        assertEquals(View.GONE, zuoti.findViewById(R.id.tv_hand).getVisibility());
    }

    @Test
    public void paperModeHidesRightAndWrongUntilHandedIn() {
        ZuotiActivity zuoti = openPaper(chapterListIn("组卷模式"), "第一章 建设工程项目的组织与管理", "第一节 项目管理的目标和任务");
        assertEquals(2, zuoti.mode);
        assertEquals(View.VISIBLE, zuoti.findViewById(R.id.tv_time).getVisibility());
        pick(zuoti, "B"); // wrong, yet nothing tells: the next question follows
        // currentIndex is zero-based, so 1 means the wrong pick still moved on to the second
        // question.
        assertEquals(1, zuoti.currentIndex);
        assertEquals(View.GONE, zuoti.fragments.get(0).getView().findViewById(R.id.layout_analysis).getVisibility());

        // The result counts the one wrong pick as an error and the two untouched questions as
        // unanswered.
        handIn(zuoti);
        Activity result = Screens.next(zuoti);
        assertTrue(result instanceof ResultActivity);
        assertEquals("1题", text(result, R.id.tv_error_number));
        assertEquals("2题", text(result, R.id.tv_not_answer));
    }

    /** A sitting of the paper with one answer handed in. */
    private static void answer(String paperId, String questionId, String answer) {
        // Calls the API directly, without screens. blockingFirst waits for each reply, so the
        // sitting exists before its answer is sent.
        HttpClient api = HttpClient.Builder.getZkdsBuilder();
        TestInfoBean sitting = api.startTest(paperId, 1, "1", 1).blockingFirst().data;
        // The sitting id returned by startTest becomes the eid of the hand-in body, which holds a
        // single question and answer.
        String json = "{\"eid\":\"" + sitting.id + "\",\"questions\":[{\"questionId\":\"" + questionId
                + "\",\"myAnswer\":\"" + answer + "\"}]}";
        api.finsh(RequestBody.create(HttpClient.mediaType, json)).blockingFirst();
    }

    @Test
    public void redoingTheMistakeBookRightMarksTheMistakesSolved() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        // the same question wrong in two papers: redoing the second solves only its own entry
        answer("1101", "5002", "B");
        // Both papers now hold a mistake entry for question 5002.
        answer("1112", "5002", "B");
        ZuotiActivity zuoti = openPaper(openModule("错题巩固"), "第二章 工程财务", "第二节 财务分析");
        assertEquals(4, zuoti.mode);
        // Walks every question of the mistake-book paper and picks each letter of its right
        // answer, so a multiple choice such as "AC" gets both A and C.
        for (int i = 0; i < zuoti.testInfo.questions.size(); i++) {
            QuestionsBean q = zuoti.testInfo.questions.get(i);
            ((androidx.viewpager.widget.ViewPager) zuoti.findViewById(R.id.viewpage)).setCurrentItem(i);
            Screens.settle();
            for (char c : q.answer.toCharArray()) {
                pick(zuoti, String.valueOf(c));
            }
        }
        // Guards against the loops passing with no questions at all.
        assertTrue(zuoti.testInfo.questions.size() > 0);
        handIn(zuoti);
        assertTrue(zuoti.isFinishing());
        // checked counts the paper 1112 entries that match a redone question, each of which must
        // now be solved (1). The paper 1101 entry for 5002 must stay unsolved (0). checked must
        // end equal to the question count.
        int checked = 0;
        for (QuestionsBean q : zuoti.testInfo.questions) {
            for (Store.ErrorItem e : server.store().errors("1")) {
                if (e.testId.equals("1112") && e.questionId.equals(q.questionId)) {
                    assertEquals(q.questionId, 1, e.isSolve);
                    checked++;
                } else if (e.testId.equals("1101") && e.questionId.equals("5002")) {
                    assertEquals(0, e.isSolve);
                }
            }
        }
        assertEquals(zuoti.testInfo.questions.size(), checked);
    }

    @Test
    public void aChosenFontSizeResizesTheQuestionAndIsKept() {
        ZuotiActivity zuoti = openFirstPaper();
        Screens.click(zuoti.findViewById(R.id.iv_more));
        Screens.click(Screens.findText(latestPopup().getContentView(), "调整字号"));
        Screens.click(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "大"));
        // Choosing 大 stores 1.15 under fontSize, which defaults to 1.
        assertEquals(1.15f, (Float) SpUtil.get("fontSize", 1f), 0.001);
        TextView title = page(zuoti).findViewById(R.id.tv_title);
        // Expected pixel size is 16sp times 1.15 times scaledDensity. At a scaledDensity of 1 that
        // gives 18.4 px, and the 0.5 tolerance covers rounding.
        assertEquals(16 * 1.15f * zuoti.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.5);
    }
}
