/*
 * Walks the practice modules of the question tab's grid: chapter practice, forecast, past papers,
 * mock exam and its records, sprint, essence points and unbought papers, plus two older screens
 * started directly. Each test seeds the server through the HTTP client and opens a module with the
 * QuestionBankTestBase helpers. It then taps down the list and reads the bundle handed to the
 * answering screen: testId, a per-module model number, isRedo and isScoce. Started activities come
 * from Robolectric's queue, where each getNextStartedActivity consumes one intent. When a tap
 * starts its screen from a callback, the test waits on peekNextStartedActivity before reading.
 */
package com.velvadex.dingtiku.question;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.exercise.ExamsRecordActivity;
import com.velvadex.dingtiku.activity.exercise.PredictDrillActivity;
import com.velvadex.dingtiku.activity.exercise.SeletSectionActivity;
import com.velvadex.dingtiku.activity.exercise.SprintBeforeExamListActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice modules of the grid: what each lists and what it hands to answering. */
public class PracticeListsTest extends QuestionBankTestBase {

    private static HttpClient api() {
        return HttpClient.Builder.getZkdsBuilder();
    }

    /** A fresh sitting of the paper for the user, with the given answers handed in. */
    private static TestInfoBean practise(String uid, String paperId, String... questionAndAnswer) {
        // The varargs are read as one question id followed by its answer, so only the first pair
        // is handed in; with no varargs the sitting is left open.
        TestInfoBean sitting = api().startTest(paperId, 1, uid, 1).blockingFirst().data;
        if (questionAndAnswer.length > 0) {
            String json = "{\"eid\":\"" + sitting.id + "\",\"questions\":[{\"questionId\":\"" + questionAndAnswer[0]
                    + "\",\"myAnswer\":\"" + questionAndAnswer[1] + "\"}]}";
            api().finsh(RequestBody.create(HttpClient.mediaType, json)).blockingFirst();
        }
        return sitting;
    }

    /**
     * Returns the dialog Robolectric saw shown last, so callers read it right after the tap that
     * opens it.
     */
    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void chapterPracticeOpensAPaperInTheChosenMode() {
        UserBean user = loginAs("13800000000", "123456");
        // Seeds a sitting of paper 1102, so the user has a record under the section opened below.
        practise(user.id, "1102");
        MainActivity main = openQuestionTab("101", "建设工程经济");
        Activity list = openModule(main, "章节练习");
        Screens.click(waitForText(list, "练习模式"));
        // The mode menu is a PopupWindow, found through the application's shadow rather than the
        // activity's.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(Screens.findText(menu.getContentView(), "背题模式"));
        Screens.click(Screens.findText(menu.getContentView(), "组卷模式"));
        assertEquals("组卷模式", ((TextView) list.findViewById(R.id.tv_right_menu)).getText().toString());
        // Choosing a mode saves 3 under the user id plus _zj; 1 is only the default used when
        // nothing was saved.
        assertEquals(3, SpUtil.get(user.id + "_zj", 1));

        Screens.click(waitForText(list, "第一章 工程经济"));
        Screens.click(waitForText(list, "第二节 技术方案经济效果评价"));
        Bundle bundle = answering(list);
        assertEquals("1102", bundle.getString("testId"));
        // Chapter practice hands over model 2, while modelQusetion carries the chosen mode, 3, and
        // isRedo is 0 for a first open.
        assertEquals(2, bundle.getInt("model"));
        assertEquals(3, bundle.getInt("modelQusetion"));
        assertEquals(0, bundle.getInt("isRedo"));
    }

    @Test
    public void forecastListsItsPapers() {
        UserBean user = loginAs("13800000000", "123456");
        practise(user.id, "1202");
        Activity list = openModule(openQuestionTab("101", "建设工程经济"), "预测演练");
        // Tapping the group entry makes its papers findable in the activity's view tree.
        Screens.click(waitForText(list, "考前预测演练"));
        assertNotNull(Screens.findText(root(list), "一建经济预测卷（一）"));
        Screens.click(Screens.findText(root(list), "一建经济预测卷（二）"));
        Bundle bundle = answering(list);
        assertEquals("1202", bundle.getString("testId"));
        assertEquals(1, bundle.getInt("model"));
        assertTrue(bundle.getBoolean("isScoce"));
    }

    @Test
    public void pastPapersOfferToContinueOrRedoAnAnsweredPaper() {
        UserBean user = loginAs("13800000000", "123456");
        // Answering 5012 with A is expected to be right, so the past-papers list must show 100%
        // correctness.
        practise(user.id, "1311", "5012", "A");
        Activity list = openModule(openQuestionTab("101", "建设工程经济"), "历年真题");
        assertNotNull(waitForText(list, "2024年一建《建设工程经济》补考真题"));
        assertNotNull("the one answer was right", Screens.findText(root(list), "正确率:100%"));
        Screens.click(waitForText(list, "2023年一建《建设工程经济》真题"));
        // An answered paper asks whether to continue: continuing keeps isRedo at 0, while redoing
        // needs a second confirmation and sets isRedo to 1.
        Dialog ask = latestDialog();
        assertNotNull(Screens.findText(ask.getWindow().getDecorView(), "是否回到上次做题记录"));
        Screens.click(Screens.findText(ask.getWindow().getDecorView(), "继续做题"));
        assertEquals(0, answering(list).getInt("isRedo"));

        Screens.click(Screens.findText(root(list), "2023年一建《建设工程经济》真题"));
        Screens.click(Screens.findText(latestDialog().getWindow().getDecorView(), "重新做题"));
        Dialog sure = latestDialog();
        // The redo choice alone starts nothing; the intent queue stays empty until the confirm
        // button is tapped.
        assertNull("no start before it is confirmed", shadowOf(list).getNextStartedActivity());
        // The confirm button is reached from the root view of the confirmation text, because the
        // dialog is located by its message.
        Screens.click(Screens.findText(sure.getWindow().getDecorView(), "确认重新开始吗?").getRootView().findViewById(R.id.tv_confrim));
        Bundle bundle = answering(list);
        assertEquals("1311", bundle.getString("testId"));
        assertEquals(1, bundle.getInt("isRedo"));
        assertTrue(bundle.getBoolean("isScoce"));
    }

    @Test
    public void mockExamStartsASittingAndHandsInAnOpenOne() {
        UserBean user = loginAs("13800000000", "123456");
        Activity exams = openModule(openQuestionTab("101", "建设工程经济"), "模拟考场");
        Screens.click(waitForText(exams, "开始快速测评"));
        Bundle first = answering(exams);
        assertEquals(3, first.getInt("model"));
        assertTrue(first.getBoolean("isScoce"));
        // The id handed to answering is looked up among the server's sittings; a fresh one is
        // named after the quick test and is still open.
        Store.Record sitting = record(user.id, first.getString("testId"));
        assertEquals("快速测评卷", sitting.name);
        assertFalse(sitting.finished);

        // the open sitting is handed in before a new one starts
        Screens.click(Screens.findText(root(exams), "开始快速测评"));
        // A second tap must start a new sitting with a different id, and the first sitting must by
        // then be marked finished.
        Bundle second = answering(exams);
        assertNotEquals(first.getString("testId"), second.getString("testId"));
        assertTrue(record(user.id, first.getString("testId")).finished);
    }

    /**
     * Searches the user's sittings on the server in order, and returns null when none has the id;
     * the delete test waits for that null.
     */
    private static Store.Record record(String uid, String id) {
        for (Store.Record record : server.store().records(uid)) {
            if (record.id.equals(id)) {
                return record;
            }
        }
        return null;
    }

    @Test
    public void examRecordsOpenTheAnalysisAndDeleteASitting() {
        UserBean user = loginAs("13800000000", "123456");
        BaseObjBean<TestInfoBean> started;
        // Every sitting started here is handed in, including the one whose code ends the loop, so
        // the records list has a finished sitting to open.
        do { // a sitting left open (code 4) is handed in first, then a new one is started
            started = api().startExam(user.id, "101", 1).blockingFirst();
            api().finsh(RequestBody.create(HttpClient.mediaType, "{\"eid\":\"" + started.data.id + "\",\"questions\":[]}")).blockingFirst();
        } while (started.code == 4);
        TestInfoBean sitting = started.data;
        Activity exams = openModule(openQuestionTab("101", "建设工程经济"), "模拟考场");
        Screens.click(waitForText(exams, "考试记录"));
        Activity records = Screens.next(exams);
        assertEquals(ExamsRecordActivity.class, records.getClass());
        // Tapping a record opens a chooser dialog, and its 查看解析 entry opens answering in model 7
        // with the sitting's id.
        Screens.click(waitForText(records, "综合模拟卷"));
        AlertDialog choose = (AlertDialog) latestDialog();
        Screens.click(Screens.findText(choose.getListView(), "查看解析"));
        Bundle bundle = answering(records);
        assertEquals(7, bundle.getInt("model"));
        assertEquals(sitting.id, bundle.getString("testId"));

        RecyclerView rows = records.findViewById(R.id.rv_list);
        // A long press on the first row asks for confirmation; the positive button deletes, and
        // the wait ends once the server has no record with the id.
        rows.getChildAt(0).performLongClick();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> record(user.id, sitting.id) == null);
    }

    @Test
    public void sprintOpensItsPaperList() {
        UserBean user = loginAs("13800000000", "123456");
        // Seeds a sitting of paper 1502, the paper opened from the sprint list below.
        practise(user.id, "1502");
        Activity sprint = openModule(openQuestionTab("101", "建设工程经济"), "考前冲刺");
        assertNotNull(waitForText(sprint, "一建经济考前冲刺"));
        assertNotNull(Screens.findText(root(sprint), "考前冲刺关闭还剩"));
        // the questions of its two papers, 4 each
        assertEquals("8", ((TextView) sprint.findViewById(R.id.tv_test_number)).getText().toString());
        // For this user tv_start opens SprintBeforeExamListActivity, while the unbought test below
        // gets an order screen from the same tap.
        Screens.click(sprint.findViewById(R.id.tv_start));
        Activity list = Screens.next(sprint);
        assertEquals(SprintBeforeExamListActivity.class, list.getClass());
        assertNotNull(waitForText(list, "考前冲刺卷（一）"));
        Screens.click(Screens.findText(root(list), "考前冲刺卷（二）"));
        Bundle bundle = answering(list);
        assertEquals("1502", bundle.getString("testId"));
        assertTrue(bundle.getBoolean("isScoce"));
    }

    @Test
    public void unboughtPapersLeadToPurchase() {
        // This account has not bought these papers, so every module tried sends it to
        // OrderConfirmActivity, with type 1 for the chapter section and for the quick test.
        loginAs("13900000001", "123456");
        MainActivity main = openQuestionTab("101", "建设工程经济");
        Activity list = openModule(main, "章节练习");
        Screens.click(waitForText(list, "第一章 工程经济"));
        Screens.click(waitForText(list, "第二节 技术方案经济效果评价 (未购买)"));
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getBundleExtra("bundle").getInt("type"));

        Activity sprint = openModule(main, "考前冲刺");
        waitForText(sprint, "一建经济考前冲刺");
        Screens.click(sprint.findViewById(R.id.tv_start));
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(sprint).getNextStartedActivity().getComponent().getClassName());

        Activity exams = openModule(main, "模拟考场");
        Screens.click(waitForText(exams, "开始快速测评"));
        // The quick test's access check answers on a callback, so the test waits for the intent
        // before reading it.
        Screens.waitFor(() -> shadowOf(exams).peekNextStartedActivity() != null);
        Intent exam = shadowOf(exams).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1, exam.getBundleExtra("bundle").getInt("type"));
    }

    @Test
    public void essenceOpensAPointsDetailPage() {
        loginAs("13800000000", "123456");
        Activity essence = openModule(openQuestionTab("101", "建设工程经济"), "精华考点");
        Screens.click(waitForText(essence, "第一章 资金时间价值"));
        Screens.click(waitForText(essence, "名义利率与有效利率"));
        Activity page = Screens.next(essence);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("名义利率与有效利率", page.getIntent().getBundleExtra("bundle").getString("Text"));
        // The detail URL is the server's base URL plus the essence-details path and the point's
        // id, 7102 here.
        assertEquals(server.url() + "app/course/getTestEssenceDetails?id=7102",
                page.getIntent().getBundleExtra("bundle").getString("URL"));
        assertNotNull(waitForText(page, "名义利率与有效利率"));
    }

    @Test
    public void olderScreensListTheirPapers() {
        UserBean user = loginAs("13800000000", "123456");
        practise(user.id, "1201");
        // The subject is chosen directly, because these screens are started without going through
        // the question tab.
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        Bundle title = new Bundle();
        title.putString("title", "预测演练");
        // PredictDrillActivity receives its title in the bundle.
        Activity drill = start(PredictDrillActivity.class, new Intent().putExtra("bundle", title));
        Screens.click(waitForText(drill, "一建经济预测卷（一）"));
        Bundle bundle = answering(drill);
        assertEquals("1201", bundle.getString("testId"));
        assertEquals(0, bundle.getInt("isRedo"));

        Activity sections = start(SeletSectionActivity.class, new Intent());
        assertNotNull(waitForText(sections, "第一章 工程经济"));
        assertNotNull(Screens.findText(root(sections), "第二章 工程财务"));
    }
}
