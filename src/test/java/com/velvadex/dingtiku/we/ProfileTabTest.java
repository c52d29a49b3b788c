/*
 * Checks MainActivity's profile tab and the screens behind its entries against the stub store. It
 * covers the shown user, each entry's target activity, the unread-message badge, one statistics
 * tab per bought subject, switching the question bank, the answer-question tabs and the record
 * list. Some tests start the destination activity directly. Others go through openProfile and
 * confirm with opened which activity was started. Results for MainActivity are delivered by hand
 * with receiveResult, because Robolectric does not forward them.
 */
package com.velvadex.dingtiku.we;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ActiveActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.study.MyCouse2Activity;
import com.velvadex.dingtiku.activity.study.OverCache2Activity;
import com.velvadex.dingtiku.activity.we.AddressManageActivity;
import com.velvadex.dingtiku.activity.we.AnswerQuestionTypeActivity;
import com.velvadex.dingtiku.activity.we.AnswerQuestionsRecordActivity;
import com.velvadex.dingtiku.activity.we.CouponActivity;
import com.velvadex.dingtiku.activity.we.InfoActivity;
import com.velvadex.dingtiku.activity.we.LogisticsQueryActivity;
import com.velvadex.dingtiku.activity.we.MessageActivity;
import com.velvadex.dingtiku.activity.we.MyOrderActivity;
import com.velvadex.dingtiku.activity.we.MyTikuActivity;
import com.velvadex.dingtiku.activity.we.RechargeActivity;
import com.velvadex.dingtiku.activity.we.SettingActivity;
import com.velvadex.dingtiku.activity.we.StatisticsActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.fragment.QuestionFragment;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab: the user, the unread badge, the entries and the lists behind them. */
public class ProfileTabTest extends WeTestBase {

    @Test
    public void showsTheUserAndEachEntryOpensItsScreen() {
        loginAs("13800000000", "123456");
        MainActivity main = openProfile();
        assertNotNull(waitText(main, "学霸营0000"));
        assertNotNull(Screens.findText(root(main), "每天进步一点点"));

        // Pairs each view id with the activity it must start. The loop clicks each pair in turn
        // from the same MainActivity.
        Object[][] entries = {
                {R.id.iv_setting, SettingActivity.class}, {R.id.layout_message, MessageActivity.class},
                {R.id.layout_info, InfoActivity.class}, {R.id.layout_tongji, StatisticsActivity.class},
                {R.id.layout_active, ActiveActivity.class}, {R.id.layout_coupon, CouponActivity.class},
                {R.id.layout_my_course, MyCouse2Activity.class}, {R.id.layout_my_tiku, MyTikuActivity.class},
                {R.id.layout_cache, OverCache2Activity.class}, {R.id.layout_order, MyOrderActivity.class},
                {R.id.layout_address, AddressManageActivity.class}, {R.id.layout_logistics, LogisticsQueryActivity.class},
                {R.id.layout_wallet, RechargeActivity.class}, {R.id.layout_answer_questions, AnswerQuestionTypeActivity.class},
        };
        for (Object[] entry : entries) {
            Screens.click(main.findViewById((Integer) entry[0]));
            // The class is stored as an Object in the table, so it is cast back here as an
            // unchecked cast.
            opened(main, (Class<? extends Activity>) entry[1]);
        }
        Screens.click(main.findViewById(R.id.layout_my_note));
        // The help entry opens a web view whose launch bundle carries the page title under the key
        // Text.
        assertEquals("帮助中心", opened(main, WebViewActivity.class).getIntent().getBundleExtra("bundle").getString("Text"));
        Screens.click(main.findViewById(R.id.layout_update));
        // The update entry reports through a toast instead of opening a screen.
        waitToast("已是最新版本");
    }

    @Test
    public void readingMessagesClearsTheBadge() {
        UserBean user = freshUser();
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        // Keeps the controller so the activity can be paused and resumed later, which a plain
        // start call would not allow.
        ActivityController<MainActivity> controller = Screens.build(MainActivity.class,
                new Intent().putExtra("we", true)).setup().visible();
        MainActivity main = controller.get();
        View point = main.findViewById(R.id.tv_point);
        // The badge appears once the fresh user's unread messages are loaded.
        Screens.waitFor(() -> point.getVisibility() == View.VISIBLE);

        Screens.click(main.findViewById(R.id.layout_message));
        MessageActivity messages = opened(main, MessageActivity.class);
        // Opening one message starts a web view and marks only that message, id 1, as read.
        clickText(messages, "欢迎加入题库学习");
        assertEquals(WebViewActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        Screens.waitFor(() -> server.store().messageRead(user.id, 1));
        assertFalse(server.store().messageRead(user.id, 3));
        Screens.settle();
        TextView other = (TextView) Screens.findText(root(messages), "618学习季活动");
        // A message still unread keeps the highlight colour.
        assertEquals(messages.getColor(R.color.color_3376ff), other.getCurrentTextColor());

        clickText(messages, "全部已读");
        Screens.waitFor(() -> server.store().messageRead(user.id, 3));
        // Pausing and resuming MainActivity lets the badge refresh after the messages screen
        // changed the read state.
        controller.pause().resume();
        Screens.waitFor(() -> point.getVisibility() == View.GONE);
    }

    @Test
    public void statisticsHasATabPerBoughtSubject() {
        loginAs("13800000000", "123456");
        StatisticsActivity stats = start(StatisticsActivity.class, new Intent());
        waitText(stats, "一建");
        // The header shows the current subject's name, and the tab strip shows the bought
        // subjects.
        assertEquals("建筑工程", ((TextView) stats.findViewById(R.id.tv_course_name)).getText().toString());
        waitText(stats, "建设工程经济");

        Screens.click(stats.findViewById(R.id.tv_course_name));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the second subject replaces the tabs, so the first subject's tab disappears.
        shadowOf(dialog).clickOnItem(1);
        waitText(stats, "初级");
        waitText(stats, "初级会计实务");
        assertNull(Screens.findText(root(stats), "一建"));
    }

    @Test
    public void myTikuSwitchesToTheChosenBank() {
        loginAs("13800000000", "123456");
        MainActivity main = openProfile();
        // Switches to a different bank first, so picking bank 101 is an actual change.
        chooseSubject("2", "21", "初级会计", "104", "初级会计实务");
        Screens.click(main.findViewById(R.id.layout_my_tiku));
        Intent request = shadowOf(main).peekNextStartedActivity();
        MyTikuActivity tiku = opened(main, MyTikuActivity.class);
        clickText(tiku, "建设工程经济");
        assertEquals("101", SpUtil.get("courseInfoId", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(tiku).getResultCode());
        // Robolectric does not forward the result, so it is delivered by hand, and MainActivity
        // moves to tab 2.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals(2, main.currentPosition);
        // The question tab must actually be showing, not only selected.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionFragment && f.isVisible()));
    }

    @Test
    public void answerTabsSplitByReplyAndAcceptIsStored() {
        loginAs("13700000003", "123456");
        AnswerQuestionTypeActivity answers = start(AnswerQuestionTypeActivity.class, new Intent());
        ViewPager pager = answers.findViewById(R.id.vp);
        CustomFragmentPagerAdapter tabs = (CustomFragmentPagerAdapter) pager.getAdapter();
        // Tab 2 holds only the unanswered question, and tab 1 only the answered one.
        assertEquals("未回复", tabs.getPageTitle(2));
        Screens.waitFor(() -> Screens.findText(tabs.getItem(2).getView(), "建设期利息怎么计算？") != null);
        assertNull(Screens.findText(tabs.getItem(2).getView(), "分部工程和分项工程怎么区分？"));
        Screens.waitFor(() -> Screens.findText(tabs.getItem(1).getView(), "分部工程和分项工程怎么区分？") != null);
        assertNull(Screens.findText(tabs.getItem(1).getView(), "建设期利息怎么计算？"));

        // Accepting the reply in tab 1 sets isAccept to 1 on this user's first consult in the
        // store.
        Screens.click(Screens.findText(tabs.getItem(1).getView(), "采纳"));
        Screens.waitFor(() -> server.store().consults("3").get(0).isAccept == 1);
    }

    @Test
    public void olderRecordScreenListsAllRecords() {
        loginAs("13800000000", "123456");
        AnswerQuestionsRecordActivity records = start(AnswerQuestionsRecordActivity.class, new Intent());
        waitText(records, "有效利率在什么情况下等于名义利率？");
        // every record of the user, replied or not
        assertEquals(3, ((RecyclerView) records.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void customerServiceWithoutWeChatSaysSo() {
        // Runs without logging in. This entry needs WeChat, so it only shows a toast here.
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_kemu));
        waitToast("请先安装微信");
    }
}
