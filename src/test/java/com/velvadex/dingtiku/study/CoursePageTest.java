/*
 * Robolectric tests of the course page before purchase, CouseDetailActivity, which openCourse
 * starts with a couseId and keeps waiting on until a given catalogue title shows. Each test taps a
 * catalogue entry or the order button and checks what follows: the in-page player's current video,
 * a toast, or the intent the page started. The order test goes on through OrderConfirmActivity,
 * CouseBuyStartActivity and MyCouseDetailActivity, then reads the store's orders for user "1".
 * Only the first test reaches the page from the main screen's course tab and draws it with native
 * graphics.
 */
package com.velvadex.dingtiku.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.PloyWebViewActivity;
import com.velvadex.dingtiku.activity.study.CouseBuyStartActivity;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.fragment.CourseMainFragment;
import com.velvadex.dingtiku.fragment.NoBuyStudyFragment;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course page before purchase: its catalogue, trial lessons, paid lessons and live lessons. */
public class CoursePageTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * firstLesson is only the text to wait for, so callers pass whichever title they tap next.
     */
    private static CouseDetailActivity openCourse(String couseId, String firstLesson) {
        Bundle bundle = new Bundle();
        bundle.putString("couseId", couseId);
        CouseDetailActivity page = start(CouseDetailActivity.class, new Intent().putExtra("bundle", bundle));
        Screens.waitFor(() -> Screens.findText(root(page), firstLesson) != null);
        return page;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void courseTabOpensTheCoursePageWithItsCatalogue() {
        // No login here: choosing the subject alone is enough for the course tab to list courses.
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "课程"));
        // Takes the course tab's own view so the search for the course title stays inside that
        // fragment; get throws if no CourseMainFragment is attached.
        View courses = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseMainFragment).findFirst().get().getView();
        Screens.waitFor(() -> Screens.findText(courses, "一建《项目管理》冲刺班") != null);
        Screens.click(Screens.findText(courses, "一建《项目管理》冲刺班"));

        Activity page = Screens.next(main);
        assertTrue(page instanceof CouseDetailActivity);
        Screens.waitFor(() -> Screens.findText(root(page), "1.1 项目管理的目标") != null);
        assertNotNull(Screens.findText(root(page), "第一章 组织与管理"));
        assertNotNull(Screens.findText(root(page), "第二章 成本控制"));
        assertNotNull(Screens.findText(root(page), "1.2 组织结构模式"));
        assertNotNull(Screens.findText(root(page), "试听"));
        assertNotNull(Screens.findText(root(page), "立即购买"));
        // the course header scrolls away, so the inner tabs' pages get all the room below their tab row
        NoBuyStudyFragment course = (NoBuyStudyFragment) ((CouseDetailActivity) page).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NoBuyStudyFragment).findFirst().get();
        // The view pager must fill exactly the fragment's height minus the tab row.
        assertEquals(course.getView().getHeight() - course.bindingView.tab.getHeight(),
                course.bindingView.viewpage.getHeight());
        Screens.draw(root(page));
    }

    @Test
    public void aTrialLessonPlaysOnThePage() {
        loginAs("13800000000", "123456");
        // Course 202 is not bought, yet its trial lesson plays in place, with the lesson title in
        // the controller and no other screen started.
        CouseDetailActivity page = openCourse("202", "1.1 项目管理的目标");
        Screens.click(Screens.findText(root(page), "1.1 项目管理的目标"));
        Screens.settle();
        assertEquals("vid_2020101", page.bindingView.torlevoVideoView.getCurrentVid());
        assertNotNull(Screens.findText(page.bindingView.torlevoPlayerMediaController, "1.1 项目管理的目标"));
        assertTrue(page.bindingView.torlevoVideoView.isPlaying());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aPaidLessonAsksForThePurchaseWhichOpensTheOrder() {
        loginAs("13800000000", "123456");
        CouseDetailActivity page = openCourse("202", "1.2 组织结构模式");
        Screens.click(Screens.findText(root(page), "1.2 组织结构模式"));
        // A paid lesson of an unbought course only shows a toast, leaving the player without a
        // video.
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertNull(page.bindingView.torlevoVideoView.getCurrentVid());

        Screens.click(page.bindingView.tvOrderConfrim);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        Bundle bundle = order.getBundleExtra("bundle");
        // The order screen gets the course as vcid, its course info id 102 and type 2.
        assertEquals("202", bundle.getString("vcid"));
        assertEquals("102", bundle.getString("courseInfoId"));
        assertEquals(2, bundle.getInt("type"));
    }

    @Test
    public void aBoughtCoursesPaidLessonLeavesThePlayingLessonCurrent() {
        loginAs("13800000000", "123456");
        // Course 201 is bought: lesson 1.1 plays first, then tapping the paid 1.2 only points to
        // the study button with a toast.
        CouseDetailActivity page = openCourse("201", "1.2 复利终值与现值");
        Screens.click(Screens.findText(root(page), "1.1 利息与利率"));
        Screens.settle();
        Screens.click(Screens.findText(root(page), "1.2 复利终值与现值"));
        Screens.settle();
        assertEquals("请点击右下角【前往学习】", ShadowToast.getTextOfLatestToast());
        assertEquals("vid_2010101", page.bindingView.torlevoVideoView.getCurrentVid());
        // The view model's current lesson stays 2010101 as well, not only the player's video.
        assertEquals("2010101", ViewModelProviders.of(page).get(CouseDetailVM.class).getVideoCourse().getValue().id);
    }

    @Test
    public void aLiveLessonOpensItsWebPage() {
        loginAs("13800000000", "123456");
        CouseDetailActivity page = openCourse("204", "直播：建筑结构技术要求");
        Screens.click(Screens.findText(root(page), "直播：建筑结构技术要求"));
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(PloyWebViewActivity.class.getName(), live.getComponent().getClassName());
        // A live lesson is not played in the page; its web page opens with a URL ending in the
        // lesson's live path.
        assertTrue(live.getBundleExtra("bundle").getString("URL").endsWith("/live_2040101"));
        assertNull(page.bindingView.torlevoVideoView.getCurrentVid());
    }

    @Test
    public void aFreeCourseOrderedOpensTheBoughtCoursePage() {
        loginAs("13800000000", "123456");
        // Course 204 is free, so confirming the order finishes the purchase without payment.
        CouseDetailActivity page = openCourse("204", "回放：建筑工程材料");
        Screens.click(page.bindingView.tvOrderConfrim);
        Activity order = Screens.next(page);
        assertTrue(order instanceof OrderConfirmActivity);
        Screens.settle();
        Screens.click(order.findViewById(R.id.tv_order_confrim));
        // The order reply arrives asynchronously, so the test waits for the next activity to be
        // queued before launching it.
        Screens.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity started = Screens.next(order);
        assertTrue(started instanceof CouseBuyStartActivity);
        // The course page finishes once bought, so going back does not return to the unbought
        // page.
        assertTrue(page.isFinishing());

        Screens.click(started.findViewById(R.id.btn_study));
        Activity bought = Screens.next(started);
        assertTrue(bought instanceof MyCouseDetailActivity);
        assertEquals("204", ((MyCouseDetailActivity) bought).couseId);
        Screens.waitFor(() -> Screens.findText(root(bought), "回放：建筑工程材料") != null);
        // The store must hold an order of user "1" for course 204 with status 1.
        assertTrue(server.store().orders("1").stream().anyMatch(o -> "204".equals(o.videoCourseId) && o.status == 1));
    }
}
