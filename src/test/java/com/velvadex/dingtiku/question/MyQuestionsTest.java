/*
 * Checks the modules of the question tab that hold the user's own questions: mistakes, collection,
 * notes, others' notes, and the batch delete from the collection. Each test first seeds the server
 * through the HTTP client, by handing in an answer, collecting a question or writing a note. It
 * then opens the module with the QuestionBankTestBase helpers and taps down the list to the
 * answering screen. The bundle passed to that screen carries the paper id and a model number per
 * module: 4 for mistakes, 5 for the collection and 8 for notes. Accounts are shared between tests,
 * so collect checks the current state before toggling.
 */
package com.velvadex.dingtiku.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.MistakeConsolidationSelectLyztActivity;
import com.velvadex.dingtiku.activity.exercise.MistakeConsolidationZjlxActiivty;
import com.velvadex.dingtiku.activity.exercise.NetFriendNoteActivity;
import com.velvadex.dingtiku.activity.exercise.QuestionDeleteActivity;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;

import apistub.Store;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The user's own questions: mistakes, collections and notes, and the batch delete. */
public class MyQuestionsTest extends QuestionBankTestBase {

    /**
     * Every seed blocks with blockingFirst, so the server holds the data before any screen opens.
     */
    private static HttpClient api() {
        return HttpClient.Builder.getZkdsBuilder();
    }

    /** A sitting of the paper with one answer handed in. */
    private static void answer(String uid, String paperId, String questionId, String answer) {
        // Starts a sitting, then hands in one answer as the JSON that finsh takes: eid is the
        // sitting id, and questions holds one entry with questionId and myAnswer.
        TestInfoBean sitting = api().startTest(paperId, 1, uid, 1).blockingFirst().data;
        String json = "{\"eid\":\"" + sitting.id + "\",\"questions\":[{\"questionId\":\"" + questionId
                + "\",\"myAnswer\":\"" + answer + "\"}]}";
        api().finsh(RequestBody.create(HttpClient.mediaType, json)).blockingFirst();
    }

    /**
     * Scans the user's collection records on the server, and returns false when the list is empty.
     */
    private static boolean collected(String uid, String questionId) {
        for (Store.Collect collect : server.store().collects(uid)) {
            if (collect.questionId.equals(questionId)) {
                return true;
            }
        }
        return false;
    }

    /** Collects the question (collectOrCancel toggles, so it is asked again if it took one away). */
    private static void collect(String uid, String paperId, String questionId) {
        // collectOrCancel toggles, so calling it on an already collected question would remove it;
        // it is called only when the question is absent.
        if (!collected(uid, questionId)) {
            api().collectOrCancel(uid, paperId, questionId).blockingFirst();
        }
    }

    @Test
    public void mistakesListTheChaptersAndPapersWithWrongAnswers() {
        UserBean user = loginAs("13800000000", "123456");
        // Answer B is expected to be wrong for 5012 and 5002, which puts papers 1112 and 1302 on
        // the mistakes list.
        answer(user.id, "1112", "5012", "B");
        answer(user.id, "1302", "5002", "B");
        Activity mistakes = openModule(openQuestionTab("101", "建设工程经济"), "错题巩固");
        Screens.click(waitForText(mistakes, "第二章 工程财务"));
        Screens.click(waitForText(mistakes, "第二节 财务分析"));
        Bundle bundle = answering(mistakes);
        assertEquals("1112", bundle.getString("testId"));
        assertEquals(4, bundle.getInt("model"));

        // Papers outside the chapter tree are listed by title and open answering directly.
        Screens.click(waitForText(mistakes, "2024年一建《建设工程经济》补考真题"));
        assertEquals("1302", answering(mistakes).getString("testId"));

        // layout_djj opens MistakeConsolidationZjlxActiivty, which must list the same chapter.
        Screens.click(mistakes.findViewById(R.id.layout_djj));
        Activity unsolved = Screens.next(mistakes);
        assertEquals(MistakeConsolidationZjlxActiivty.class, unsolved.getClass());
        assertNotNull(waitForText(unsolved, "第二章 工程财务"));
    }

    @Test
    public void collectionListsTheCollectedPapersAndOpensThem() {
        UserBean user = loginAs("13900000001", "123456");
        // Collecting 5012 puts paper 1112 under its chapter and section in the collection.
        collect(user.id, "1112", "5012");
        Activity collection = openModule(openQuestionTab("101", "建设工程经济"), "收藏题目");
        assertEquals("收藏题目", ((TextView) collection.findViewById(R.id.tv_base_title)).getText().toString());
        Screens.click(waitForText(collection, "第二章 工程财务"));
        Screens.click(waitForText(collection, "第二节 财务分析"));
        Bundle bundle = answering(collection);
        assertEquals("1112", bundle.getString("testId"));
        assertEquals(5, bundle.getInt("model"));
    }

    @Test
    public void batchDeleteTakesQuestionsOutOfTheCollection() {
        UserBean user = loginAs("13900000001", "123456");
        collect(user.id, "1201", "5007");
        Activity collection = openModule(openQuestionTab("101", "建设工程经济"), "收藏题目");
        // Waiting for the paper title makes sure the list has loaded before the tab and right-menu
        // taps.
        waitForText(collection, "一建经济预测卷（一）");
        Screens.click(Screens.findText(collection.findViewById(R.id.tab), "预测演练"));
        Screens.click(collection.findViewById(R.id.tv_right_menu));
        Intent pick = shadowOf(collection).getNextStartedActivity();
        assertEquals(MistakeConsolidationSelectLyztActivity.class.getName(), pick.getComponent().getClassName());
        // From the forecast tab, the picker receives model as the string "02" and type as the int
        // 2.
        assertEquals("02", pick.getBundleExtra("bundle").getString("model"));
        assertEquals(2, pick.getBundleExtra("bundle").getInt("type"));

        Activity select = Screens.launch(pick);
        Screens.click(waitForText(select, "一建经济预测卷（一）"));
        Activity delete = Screens.next(select);
        assertEquals(QuestionDeleteActivity.class, delete.getClass());
        RecyclerView questions = delete.findViewById(R.id.rv_list);
        // Waits for rows before the edit, check and delete taps, which act on the listed
        // questions.
        Screens.waitFor(() -> questions.getAdapter().getItemCount() > 0);
        Screens.click(delete.findViewById(R.id.tv_right_menu));
        Screens.click(delete.findViewById(R.id.tv_check));
        Screens.click(delete.findViewById(R.id.tv_delete));
        // RESULT_OK marks the delete as done; afterwards 5007 must be gone from the server, and
        // the list must be empty.
        Screens.waitFor(() -> shadowOf(delete).getResultCode() == Activity.RESULT_OK);
        assertFalse(collected(user.id, "5007"));
        assertEquals(0, questions.getAdapter().getItemCount());
    }

    @Test
    public void notesListThePapersWithNotesAndOpenThem() {
        UserBean user = loginAs("13900000001", "123456");
        api().makeNotes("5006", "1112", user.id, "财务分析三法：趋势、比率、因素").blockingFirst();
        Activity notes = openModule(openQuestionTab("101", "建设工程经济"), "我的笔记");
        Screens.click(waitForText(notes, "第二章 工程财务"));
        Screens.click(waitForText(notes, "第二节 财务分析"));
        Bundle bundle = answering(notes);
        assertEquals("1112", bundle.getString("testId"));
        assertEquals(8, bundle.getInt("model"));
    }

    @Test
    public void othersNotesOnAQuestionAreListed() {
        // The note is written as user 2 before another user logs in, so it must appear among
        // others' notes while the logged-in user's nickname must not.
        api().makeNotes("5003", "1102", "2", "涨价预备费属于动态投资").blockingFirst();
        loginAs("13800000000", "123456");
        Bundle bundle = new Bundle();
        bundle.putString("questionsId", "5003");
        Activity others = start(NetFriendNoteActivity.class, new Intent().putExtra("bundle", bundle));
        assertNotNull(waitForText(others, "涨价预备费属于动态投资"));
        assertNotNull(Screens.findText(root(others), "网友小王"));
        assertFalse("not the user's own notes", Screens.findText(root(others), "学霸营0000") != null);
    }
}
