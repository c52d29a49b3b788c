/*
 * Drives the home tab of MainActivity: its header sections, their entries, the sub-subject chips
 * and pull-to-refresh. Every test starts with sub-subject 11 and course 101 stored; startHome
 * opens MainActivity and waits until the header view exists with its home courses loaded. Entries
 * are reached through item, which forces a layout of a header RecyclerView so a row exists to
 * click, and opened reads the intent the click recorded, checks its target screen and returns its
 * bundle.
 */
package com.velvadex.dingtiku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ChoosingSubjectActivity;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.view.ExerciseHeaderView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its header sections, their entries, switching the sub-subject and refreshing. */
public class HomeTabTest extends AppTestBase {

    /**
     * Both set by startHome, which each test calls before touching the header.
     */
    private MainActivity main;
    private ExerciseHeaderView header;

    /**
     * Stores the subject only; the main screen is started later by startHome.
     */
    @Before
    public void openHome() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
    }

    private void startHome() {
        main = start(MainActivity.class, new Intent());
        // The header is created after the fragment itself, so both it and its home courses are
        // waited for.
        Screens.waitFor(() -> main.exerciseFragment.headerView != null
                && main.exerciseFragment.headerView.homeCourses.size() > 0);
        header = main.exerciseFragment.headerView;
    }

    private static View item(RecyclerView list, int position) {
        // Measures at exactly 1080 px wide and at most 4000 px high, then lays out, so view
        // holders exist without a real layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Only positions laid out within those bounds have a holder; any other gives null here and
        // itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Bundle opened(Class<?> cls) {
        // Reads the recorded intent without starting it; its bundle extra is null when none was
        // put.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle");
    }

    @Test
    public void anArticleOpensItsPageInTheWebView() {
        startHome();
        // The first of three articles opens the web page with its detail URL, sharing on, the
        // article's title and the right-hand menu shown.
        assertEquals(3, header.articles.size());
        assertEquals("一级建造师考试报名时间公布", header.articles.get(0).title);
        Screens.click(item(header.binding.rvBeikao, 0));

        Intent intent = shadowOf(main).getNextStartedActivity();
        Bundle bundle = intent.getBundleExtra("bundle");
        String url = server.url() + "app/article/getArticleDetails?id=8101";
        assertEquals(url, bundle.getString("URL"));
        assertTrue(bundle.getBoolean("isShowShare"));
        WebViewActivity page = (WebViewActivity) Screens.launch(intent);
        assertEquals("一级建造师考试报名时间公布", page.bindingView.tvMTitle.getText().toString());
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.bindingView.tvRightMenu.getVisibility());
    }

    @Test
    public void theCourseListsOpenTheCourseDetail() {
        startHome();
        // Row 1 of the course list is course 202; row 0 of the recommended list is 201; the key
        // 'couseId' is spelled as the code uses it.
        Screens.click(item(header.binding.rvCourse, 1));
        assertEquals("202", opened(CouseDetailActivity.class).getString("couseId"));
        Screens.click(item(header.binding.rvRemmendCourse, 0));
        assertEquals("201", opened(CouseDetailActivity.class).getString("couseId"));
    }

    @Test
    public void theAdsOpenTheTeacherPageAndForLoggedInUsersTheInvitePage() {
        startHome();
        // Two ads: the first opens the teacher page for sub-subject 11 with sharing off.
        assertEquals(2, header.advBeans.size());
        Screens.click(item(header.binding.rvAdvCourse, 0));
        Bundle teacher = opened(WebViewActivity.class);
        assertEquals("资料免费领", teacher.getString("Text"));
        assertEquals(server.url() + "h5/add-teacher-page?classifySubId=11", teacher.getString("URL"));
        assertFalse(teacher.getBoolean("isShowShare"));

        // The invite ad needs a user: logged out it opens LoginActivity instead.
        Screens.click(item(header.binding.rvAdvCourse, 1));
        opened(LoginActivity.class);

        // The login happens with the screen already shown; the same click now opens the invite
        // page for uid 1, so login state is read at click time.
        loginAs("13800000000", "123456");
        Screens.click(item(header.binding.rvAdvCourse, 1));
        Bundle invite = opened(WebViewActivity.class);
        assertEquals("邀请有礼", invite.getString("Text"));
        assertEquals(server.url() + "h5/invite-user-page?uid=1", invite.getString("URL"));
    }

    @Test
    public void aSubSubjectChipSwitchesTheSubjectAndReloads() {
        startHome();
        // Tapping 二建 stores sub-subject 12, clears the course to an empty string, shows a toast
        // and reloads home with course 204 and the new title.
        Screens.click(Screens.findText(header.binding.vpClassfiySub, "二建"));
        assertEquals("12", SpUtil.get("classifySubId", ""));
        assertEquals("", SpUtil.get("courseInfoId", ""));
        assertEquals("已切换到二级建造师", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> header.homeCourses.size() == 1 && "204".equals(header.homeCourses.get(0).id));
        assertEquals("二级建造师", main.exerciseFragment.bindingView.tvTitle.getText().toString());
    }

    @Test
    public void pullingDownReloadsTheHome() {
        startHome();
        // the subject changed behind the screen: a pull shows what the server has for it now
        chooseSubject("2", "21", "初级会计", null, null);
        // A downward drag from 50 to 600 over the home refresh layout; the reload picks up
        // sub-subject 21, course 203 and its title.
        CourseTabTest.drag(main.exerciseFragment.bindingView.refresh, 50, 600);
        Screens.waitFor(() -> header.homeCourses.size() == 1 && "203".equals(header.homeCourses.get(0).id));
        assertEquals("初级会计", main.exerciseFragment.bindingView.tvTitle.getText().toString());
    }

    @Test
    public void sectionHeadsLeadToTheirTabsAndTheSubjectChoice() {
        startHome();
        // layoutBeikao switches to the articles tab; 首页 is tapped before the next section head so
        // the header is on screen again.
        Screens.click(header.binding.layoutBeikao);
        Screens.settle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BeiKaoMainFragment && f.isVisible()));
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "首页"));
        Screens.click(header.binding.layoutCourse);
        Screens.settle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CourseMainFragment && f.isVisible()));
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "首页"));
        Screens.click(header.binding.layoutCourseRemmend);
        // The recommended-course head opens the subject chooser with no bundle, which the null
        // bundle shows.
        assertNull("the chooser in its first mode", opened(ChoosingSubjectActivity.class));
    }
}
