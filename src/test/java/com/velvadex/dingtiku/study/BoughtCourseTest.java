/*
 * Robolectric tests of the bought course page, MyCouseDetailActivity, opened either from the
 * my-courses list or directly with a couseId in the "bundle" extra. openBought waits until the
 * catalogue tab and the player's current video are both there. fragment reaches the page's
 * fragments through the HaveBuyStudyFragment in fl_main. The form tests go through add and then
 * submit: add launches the form from a peeked intent, and submit later takes that same intent off
 * the queue to hand the form's result back with receiveResult. Playback and the store's video logs
 * check what the page reports to the server.
 */
package com.velvadex.dingtiku.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.AnswerQuestionsActivity;
import com.velvadex.dingtiku.activity.study.CommentCourseActivity;
import com.velvadex.dingtiku.activity.study.CommentListActivity;
import com.velvadex.dingtiku.activity.study.CourseAnswerQuestionListActivity;
import com.velvadex.dingtiku.activity.study.MyCouse2Activity;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.fragment.CourseAnswerQuestionFragment;
import com.velvadex.dingtiku.fragment.CourseCommentFragment;
import com.velvadex.dingtiku.fragment.CourseLectureNotesFragment;
import com.velvadex.dingtiku.fragment.HaveBuyStudyFragment;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.wight.CompletedView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bought course page: catalogue and playback, questions and comments. */
public class BoughtCourseTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Waits for both the timetable tab text and a current video id, so every test starts with the
     * catalogue loaded and a lesson in the player.
     */
    private static MyCouseDetailActivity openBought(String couseId) {
        Bundle bundle = new Bundle();
        bundle.putString("couseId", couseId);
        MyCouseDetailActivity page = start(MyCouseDetailActivity.class, new Intent().putExtra("bundle", bundle));
        Screens.waitFor(() -> Screens.findText(root(page), "课表") != null
                && page.getVideoView().getCurrentVid() != null);
        return page;
    }

    /**
     * Depth-first search over the view tree that matches on contains, so a label such as "已学习50%"
     * is found even inside longer text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the host fragment itself when asked for HaveBuyStudyFragment, otherwise the first of
     * its direct children of the class; it searches one level only and fails the test when nothing
     * matches.
     */
    private static <T extends Fragment> T fragment(MyCouseDetailActivity page, Class<T> cls) {
        HaveBuyStudyFragment bought = (HaveBuyStudyFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        if (cls.isInstance(bought)) {
            return cls.cast(bought);
        }
        for (Fragment child : bought.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(child)) {
                return cls.cast(child);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps a tab of the bought page, then its add button, and returns the screen it opens. */
    private static Activity add(MyCouseDetailActivity page, String tab) {
        // Switches to the tab first, so the shared add button acts for that tab.
        Screens.click(Screens.findText(root(page), tab));
        Screens.click(fragment(page, HaveBuyStudyFragment.class).bindingView.ivAdd);
        // Peeks rather than takes the intent, so it stays queued for submit to pass back with the
        // form's result.
        return Screens.launch(shadowOf(page).peekNextStartedActivity());
    }

    /** Types text into the form, saves it, and hands its result back to the course page. */
    private static void submit(MyCouseDetailActivity page, Activity form, String text) {
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
        Screens.click(form.findViewById(R.id.tv_save));
        // The form finishes once its save has gone through, so the result code is final after this
        // wait.
        Screens.waitFor(form::isFinishing);
        // Robolectric does not route results between activities, so the page receives the form's
        // intent and result code by hand, with no data.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), shadowOf(form).getResultCode(), null);
        Screens.waitFor(() -> Screens.findText(root(page), text) != null);
    }

    /**
     * Native graphics mode lets the final draw render the page for real.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCoursesOpenTheBoughtPageAtTheLessonLastWatched() {
        loginAs("13800000000", "123456");
        Activity mine = start(MyCouse2Activity.class, new Intent());
        Screens.waitFor(() -> Screens.findText(root(mine), "一建《工程经济》精讲班") != null);
        View item = Screens.findText(root(mine), "一建《工程经济》精讲班");
        // Climbs from the course title to the list row, the view whose parent is the RecyclerView,
        // to reach that row's progress text.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        TextView progress = item.findViewById(R.id.tv_study_proess);
        // Captures the number from the progress label; "学习进度: 37.5%" would give "37.5".
        Matcher percent = Pattern.compile("学习进度: ([0-9.]+)%").matcher(progress.getText());
        assertTrue(percent.find());
        Screens.click(Screens.findText(root(mine), "一建《工程经济》精讲班"));
        Activity page = Screens.next(mine);
        assertTrue(page instanceof MyCouseDetailActivity);
        MyCouseDetailActivity bought = (MyCouseDetailActivity) page;
        Screens.waitFor(() -> bought.getVideoView().getCurrentVid() != null);
        // the seeded log: lesson 1.1 watched up to 600 of 1200 s
        assertEquals("vid_2010101", bought.getVideoView().getCurrentVid());
        // The lesson after the one last watched is listed in the catalogue.
        assertNotNull(Screens.findText(root(page), "1.2 复利终值与现值"));
        assertTrue(shows(root(page), "已学习50%"));
        // the ring shows the course's progress as my courses do, and the page draws
        CompletedView ring = page.findViewById(R.id.task_completed_view);
        assertTrue(ring.progress > 0);
        // Both sides are truncated to whole percent, so 37.5 in my courses must match a ring
        // progress of 37.
        assertEquals((int) Double.parseDouble(percent.group(1)), (int) ring.progress);
        Screens.draw(root(page));
    }

    @Test
    public void aHandoutThatIsADocumentOpensInTheAppsViewer() throws Exception {
        loginAs("13800000000", "123456");
        MyCouseDetailActivity page = openBought("201");
        Screens.click(Screens.findText(root(page), "第二章 技术方案经济效果评价"));
        // Opens the chapter, then selects its lesson, so the handout tab loads that lesson's
        // document.
        Screens.click(Screens.findText(root(page), "2.1 经济效果评价指标体系"));
        Screens.click(Screens.findText(root(page), "讲义"));
        WebView notes = fragment(page, CourseLectureNotesFragment.class).bindingView.webview;
        String url = shadowOf(notes).getLastLoadedUrl();
        // The document is not loaded directly: the asset index.html is loaded with the server's
        // PDF URL as its query.
        assertEquals("file:///android_asset/index.html?" + server.url() + "files/handout_2010202.pdf", url);
        // Opening the asset throws if the app does not ship index.html.
        page.getAssets().open("index.html").close();
    }

    @Test
    public void switchingLessonsStoresThePositionOfTheOneLeft() {
        loginAs("13800000000", "123456");
        MyCouseDetailActivity page = openBought("201");
        // Plays lesson 1.1 for 90 s of clock time before switching, so the log written on leaving
        // it must record at least that position.
        Screens.advance(Duration.ofSeconds(90));
        Screens.click(Screens.findText(root(page), "1.2 复利终值与现值"));
        assertEquals("vid_2010102", page.getVideoView().getCurrentVid());
        // The log is written asynchronously, so the check polls the store's video logs of user "1"
        // until lesson 2010101 has one of 90 s or more.
        Screens.waitFor(() -> {
            for (Store.VideoLog log : server.store().videoLogs("1")) {
                if (log.lessonId.equals("2010101") && log.playDuration >= 90) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aQuestionAskedShowsInTheCourseQuestions() {
        loginAs("13800000000", "123456");
        MyCouseDetailActivity page = openBought("201");
        Activity ask = add(page, "答疑");
        assertTrue(ask instanceof AnswerQuestionsActivity);
        submit(page, ask, "名义利率和有效利率怎么换算？");

        // The new question must also appear in the full list opened from "look all", not only on
        // the course page.
        Screens.click(fragment(page, CourseAnswerQuestionFragment.class).bindingView.tvLookAll);
        Activity all = Screens.next(page);
        assertTrue(all instanceof CourseAnswerQuestionListActivity);
        Screens.waitFor(() -> Screens.findText(root(all), "名义利率和有效利率怎么换算？") != null);
    }

    @Test
    public void aCommentPostedShowsInTheCourseComments() {
        loginAs("13800000000", "123456");
        MyCouseDetailActivity page = openBought("201");
        Activity comment = add(page, "评价");
        assertTrue(comment instanceof CommentCourseActivity);
        submit(page, comment, "例题讲解很细致。");

        // As with questions, the full comment list opened from "look all" must show the posted
        // comment.
        Screens.click(fragment(page, CourseCommentFragment.class).bindingView.tvLookAll);
        Activity all = Screens.next(page);
        assertTrue(all instanceof CommentListActivity);
        Screens.waitFor(() -> Screens.findText(root(all), "例题讲解很细致。") != null);
    }
}
