/*
 * Tests what a question offers besides answering: saving a note, collecting the question, sending
 * an error report and listing other users' notes. Each test acts through the screens, then reads
 * the test server's store for user "1" or reopens a module such as 我的笔记 or 收藏题目 to find the saved
 * item. In these tests question 5101 of paper 2101 is the first question of the first paper.
 */
package com.velvadex.dingtiku.exercise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.AddNoteActivity;
import com.velvadex.dingtiku.activity.exercise.ErrorRecoveryActivity;
import com.velvadex.dingtiku.activity.exercise.NetFriendNoteActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a question offers besides answering: notes, error reports, collecting, others' notes. */
public class QuestionToolsTest extends SessionTestBase {

    @Test
    public void aSavedNoteShowsOnTheQuestionAndInMyNotes() {
        ZuotiActivity zuoti = openFirstPaper();
        pick(zuoti, "B");
        Screens.click(zuoti.findViewById(R.id.iv_note));
        // The intent is kept before Screens.next so the editor's result can be returned to the
        // practice afterwards.
        Intent started = shadowOf(zuoti).peekNextStartedActivity();
        Activity editor = Screens.next(zuoti);
        assertTrue(editor instanceof AddNoteActivity);
        ((EditText) editor.findViewById(R.id.et_note)).setText("目标控制是核心");
        Screens.click(editor.findViewById(R.id.tv_right_menu)); // 保存
        Screens.waitFor(editor::isFinishing);
        // Scans the user's stored notes for one that matches the question, the paper and the text;
        // any single match is enough.
        boolean stored = false;
        for (Store.Note n : server.store().notes("1")) {
            stored |= n.questionId.equals("5101") && n.testId.equals("2101") && n.content.equals("目标控制是核心");
        }
        assertTrue(stored);
        // The note appears on the question page only after the editor's result is handed back.
        returnResult(zuoti, started, editor);
        View note = page(zuoti).findViewById(R.id.tv_notetext);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("目标控制是核心", ((android.widget.TextView) note).getText().toString());

        ZuotiActivity noted = openPaper(openModule("我的笔记"), "第一章 建设工程项目的组织与管理", "第一节 项目管理的目标和任务");
        // The notes module builds a paper holding only the noted question, with the note shown on
        // it.
        assertEquals(1, noted.testInfo.questions.size());
        assertEquals("目标控制是核心", ((android.widget.TextView) page(noted).findViewById(R.id.tv_notetext)).getText().toString());
        assertEquals(View.VISIBLE, page(noted).findViewById(R.id.tv_notetext).getVisibility());
    }

    /** How often the user got the question wrong in the paper (its mistake-book entry), 0 if never. */
    private static int errorCount(String questionId, String paperId) {
        // Returns the count of the first entry that matches both ids, so the same question wrong
        // in other papers is not counted.
        for (Store.ErrorItem e : server.store().errors("1")) {
            if (e.questionId.equals(questionId) && e.testId.equals(paperId)) {
                return e.count;
            }
        }
        return 0;
    }

    @Test
    public void aCollectedQuestionShowsInTheCollectionAndAWrongRedoThereIsAMistake() {
        ZuotiActivity zuoti = openFirstPaper();
        Screens.click(zuoti.findViewById(R.id.iv_collection));
        Screens.settle();
        // After collecting, the icon is created from ic_yishoucang.
        assertEquals(R.mipmap.ic_yishoucang, shadowOf(((ImageView) zuoti.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        ZuotiActivity collected = openPaper(openModule("收藏题目"), "第一章 建设工程项目的组织与管理", "第一节 项目管理的目标和任务");
        assertEquals(1, collected.testInfo.questions.size());
        assertEquals("5101", collected.testInfo.questions.get(0).questionId);
        // A paper opened from the collection runs in mode 5.
        assertEquals(5, collected.mode);

        // The count is read first, so the test holds whatever entries already exist; one wrong
        // hand-in must add exactly one.
        int before = errorCount("5101", "2101");
        pick(collected, "B"); // wrong: handed in, it goes to the mistake book
        handIn(collected);
        assertTrue(collected.isFinishing());
        assertEquals(before + 1, errorCount("5101", "2101"));
    }

    @Test
    public void anErrorReportIsStoredForTheQuestion() {
        ZuotiActivity zuoti = openFirstPaper();
        Screens.click(zuoti.findViewById(R.id.iv_more));
        Screens.click(Screens.findText(latestPopup().getContentView(), "问题反馈"));
        Activity report = Screens.next(zuoti);
        assertTrue(report instanceof ErrorRecoveryActivity);
        // Waits for the feedback options to appear before tapping one.
        Screens.waitFor(() -> Screens.findText(root(report), "答案有误") != null);
        Screens.click(Screens.findText(root(report), "答案有误"));
        ((EditText) report.findViewById(R.id.et_content)).setText("B也说得通");
        Screens.click(report.findViewById(R.id.tv_submit));
        Screens.waitFor(report::isFinishing);
        // The newest report is the last in the list. Choosing 答案有误 stores the type "2" together
        // with the typed text.
        Store.ErrorReport stored = server.store().errorReports().get(server.store().errorReports().size() - 1);
        assertEquals("5101", stored.qid);
        assertEquals("2", stored.type);
        assertEquals("B也说得通", stored.content);
    }

    @Test
    public void othersNotesOnAQuestionAreListed() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        ZuotiActivity zuoti = openPaper(openModule("章节练习"), "第一章 工程经济", "第一节 资金时间价值的计算及应用");
        // A on this question is wrong, so the page stays and shows the link to others' notes.
        pick(zuoti, "A"); // wrong: it stays, with the analysis and the notes link
        Screens.click(page(zuoti).findViewById(R.id.tv_look_note_list));
        Activity others = Screens.next(zuoti);
        assertTrue(others instanceof NetFriendNoteActivity);
        Screens.waitFor(() -> Screens.findText(root(others), "本利和=本金×(1+利率)^期数，别和单利混了。") != null);
        // The list must hold other users' notes but not the user's own.
        assertNull(Screens.findText(root(others), "复利终值公式F=P(1+i)^n，注意按年计息。")); // the user's own
    }
}
