/*
 * Drives the courses tab of MainActivity: one course list per course of the subject, paging with
 * pull-up and pull-down, and the filter screen that picks a tab. openTab and page work as in the
 * articles test but find CourseMainFragment under 课程. drag and loadMore are shared by the other
 * tab tests: loadMore scrolls a list to its end and then drags upward over its refresh layout.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courses tab: one course list per course of the subject, paged, and the class filter. */
public class CourseTabTest extends AppTestBase {

    /**
     * Set by openTab; every test calls it first.
     */
    private MainActivity main;
    private CourseMainFragment tab;

    private void openTab(String classifyId, String subId, String name) {
        chooseSubject(classifyId, subId, name, null, null);
        main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "课程"));
        Screens.settle();
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseMainFragment) {
                tab = (CourseMainFragment) f;
            }
        }
        Screens.waitFor(() -> tab.classifies.size() > 0);
    }

    private CourseFragment page(int index) {
        return (CourseFragment) ((androidx.fragment.app.FragmentPagerAdapter) tab.bindingView.vp.getAdapter()).getItem(index);
    }

    /** A finger drag over the refresh layout from y0 to y1. */
    static void drag(View refresh, int y0, int y1) {
        // One down time t is shared by all four events; event times step 50 ms apart from t to t +
        // 150, all at x = 100.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        // The first move goes a quarter of the way: drag(refresh, 400, 20) moves to 400 + (-380)/4
        // = 305, then to 20.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) / 4, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, y1, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** Scrolls the list to its end and pulls up there. */
    static void loadMore(View refresh, RecyclerView list) {
        // Expects at least one item; with an empty adapter the position would be -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the scroll settle before the drag, so the pull starts with the list already at its
        // end.
        Screens.advance(Duration.ofMillis(100));
        // An upward drag from 400 to 20 at the list's end is what the refresh layout takes as a
        // load-more.
        drag(refresh, 400, 20);
    }

    @Test
    public void eachCourseOfTheSubjectHasItsTabOfVideoCourses() {
        openTab("1", "11", "一级建造师");
        // 全部 plus one title per course of sub-subject 11.
        for (String title : new String[]{"全部", "经济", "管理"}) {
            assertTrue(title, Screens.findText(tab.bindingView.tab, title) != null);
        }
        Screens.waitFor(() -> page(0).courses.size() == 2);
        assertTrue(Screens.findText(page(0).getView(), "一建《项目管理》冲刺班") != null);

        // 管理 is the third title, so its list is page(2), holding only course 202.
        Screens.click(Screens.findText(tab.bindingView.tab, "管理"));
        Screens.waitFor(() -> page(2).courses.size() == 1);
        assertEquals("202", page(2).courses.get(0).id);
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastAndPullingReloadsTheFirst() {
        // Sub-subject 22 has 12 courses: 10 on the first page, 2 appended by one load-more, none
        // by a second.
        openTab("2", "22", "中级会计");
        CourseFragment all = page(0);
        Screens.waitFor(() -> all.courses.size() == 10);
        loadMore(all.bindingView.refresh, all.bindingView.rvList);
        Screens.waitFor(() -> all.courses.size() == 12);
        assertEquals("中级会计实务会计政策变更专题", all.courses.get(11).name);
        assertEquals(12, all.adapter.getItemCount());
        loadMore(all.bindingView.refresh, all.bindingView.rvList);
        Screens.settle();
        assertEquals("no page after the last", 12, all.courses.size());

        // Back at the top, a downward drag from 20 to 600 reloads the first page, so the list
        // drops back to 10 with 205 first.
        all.bindingView.rvList.scrollToPosition(0);
        Screens.advance(Duration.ofMillis(100));
        drag(all.bindingView.refresh, 20, 600);
        Screens.waitFor(() -> all.courses.size() == 10);
        assertEquals("205", all.courses.get(0).id);
    }

    @Test
    public void theFilterPicksTheCourseTab() {
        openTab("1", "11", "一级建造师");
        // The filter is started with the tab now shown, index 0.
        Screens.click(tab.bindingView.tvFilter);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(0, intent.getBundleExtra("bundle").getInt("index"));
        // Tapping 建设工程项目管理 finishes the filter with RESULT_OK and index 2, that course's tab.
        Activity filter = Screens.launch(intent);
        Screens.waitFor(() -> Screens.findText(filter.getWindow().getDecorView(), "建设工程项目管理") != null);
        Screens.click(Screens.findText(filter.getWindow().getDecorView(), "建设工程项目管理"));
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(2, result.getIntExtra("index", -1));

        // Feeding the result back moves the pager to 2 and records it in selectedIndex.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, result);
        Screens.settle();
        assertEquals(2, tab.bindingView.vp.getCurrentItem());
        assertEquals(2, tab.selectedIndex);
        Screens.waitFor(() -> page(2).courses.size() == 1);

        // The next filter opening carries index 2, so the choice persists.
        Screens.click(tab.bindingView.tvFilter);
        assertEquals(2, shadowOf(main).getNextStartedActivity().getBundleExtra("bundle").getInt("index"));
    }
}
