/*
 * Robolectric tests of lesson downloads handled by the Polyv video SDK. download logs in and
 * starts the main screen so the SDK gets the user's download directory, then provides shared
 * storage and the all-files permission. It then opens bought course 201, ticks a lesson on
 * DownListActivity and waits for the SDK's database to list one finished course. openCached goes
 * on from that list through OverCache2Activity to the course's CacheCourse2ListActivity. The
 * @Before method resets the SDK's directory and database, because both live for the whole process.
 */
package com.velvadex.dingtiku.study;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;
import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.study.CacheCourse2ListActivity;
import com.velvadex.dingtiku.activity.study.DownListActivity;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.activity.study.OverCache2Activity;
import com.velvadex.dingtiku.activity.we.LocalVideoActivity;
import com.velvadex.dingtiku.fragment.HaveBuyStudyFragment;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads: queued from the bought course, listed in the cache, played offline, deleted. */
public class DownloadsTest extends AppTestBase {

    private static final String COURSE = "一建《工程经济》精讲班";
    private static final String LESSON = "1.1 利息与利率";

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The SDK's database helper, obtained from the Robolectric application each time it is needed.
     */
    private static PolyvDownloadSQLiteHelper downloads() {
        return PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The video SDK's download list and directory are process-wide: none from an earlier test. */
    @Before
    public void noDownloadsYet() {
        // Clearing the directory makes download wait until the main screen sets it again for this
        // run.
        PolyvSDKClient.getInstance().setDownloadDir(null);
        for (PolyvDownloadInfo info : downloads().getAll()) {
            downloads().delete(info);
        }
    }

    /** From the bought course page: the download list, the lesson ticked and downloaded; returns the list. */
    private static DownListActivity download(String lesson) {
        loginAs("13800000000", "123456");
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        // the main screen sets up the video SDK with the user's download directory
        start(MainActivity.class, new Intent());
        // Waits for a directory named "1", so the wait ends only on the per-user directory and not
        // on some other one.
        Screens.waitFor(() -> PolyvSDKClient.getInstance().getDownloadDir() != null
                && PolyvSDKClient.getInstance().getDownloadDir().getName().equals("1"));
        // the device's shared storage, with all-files access granted earlier in the system settings
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Bundle bundle = new Bundle();
        bundle.putString("couseId", "201");
        MyCouseDetailActivity page = start(MyCouseDetailActivity.class, new Intent().putExtra("bundle", bundle));
        Screens.waitFor(() -> page.getVideoView().getCurrentVid() != null);
        HaveBuyStudyFragment bought = (HaveBuyStudyFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        Screens.click(bought.bindingView.tvDown);
        DownListActivity list = (DownListActivity) Screens.next(page);
        // The download list loads asynchronously, so the lesson is ticked only after its title
        // shows.
        Screens.waitFor(() -> Screens.findText(root(list), lesson) != null);
        Screens.click(Screens.findText(root(list), lesson));
        Screens.click(list.findViewById(R.id.cdt_download));
        // Exactly one finished course must be listed, since the @Before method emptied the
        // database.
        Screens.waitFor(() -> downloads().getDownLoadFinshAllCourseBean().size() == 1);
        return list;
    }

    /** The cache screen's finished course, opened. */
    private static CacheCourse2ListActivity openCached(DownListActivity list) {
        Screens.click(list.findViewById(R.id.cdt_look));
        Activity cache = Screens.next(list);
        assertTrue(cache instanceof OverCache2Activity);
        Screens.waitFor(() -> Screens.findText(root(cache), COURSE) != null);
        Screens.click(Screens.findText(root(cache), COURSE));
        CacheCourse2ListActivity course = (CacheCourse2ListActivity) Screens.next(cache);
        Screens.waitFor(() -> Screens.findText(root(course), LESSON) != null);
        return course;
    }

    @Test
    public void aQueuedLessonShowsInTheCacheAndPlaysOffline() {
        DownListActivity list = download(LESSON);
        Screens.settle();
        // Once downloaded, the lesson's row label gains the "(已下载)" prefix.
        assertTrue(Screens.findText(root(list), "(已下载)" + LESSON) != null);

        CacheCourse2ListActivity course = openCached(list);
        Screens.click(Screens.findText(root(course), LESSON));
        Intent play = shadowOf(course).getNextStartedActivity();
        assertEquals(LocalVideoActivity.class.getName(), play.getComponent().getClassName());
        // The local player is launched by hand from the recorded intent and must play the
        // downloaded video.
        LocalVideoActivity player = (LocalVideoActivity) Screens.launch(play);
        Screens.settle();
        assertEquals("vid_2010101", player.bindingView.torlevoVideoView.getCurrentVid());
        assertTrue(player.bindingView.torlevoVideoView.isPlaying());
    }

    @Test
    public void deletingADownloadRemovesItsRecordAndFile() {
        DownListActivity list = download(LESSON);
        // The file is present before deleting, so the null check afterwards proves the deletion
        // removed it.
        assertTrue(PolyvDownloadDirUtil.findVideoFile("vid_2010101", 0) != null);
        CacheCourse2ListActivity course = openCached(list);

        View row = Screens.findText(root(course), LESSON);
        // Climbs from the lesson title to the nearest long-clickable ancestor, the row that opens
        // the delete dialog.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that deletes.
        Screens.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Screens.settle();
        // Deleting clears the row, every database entry and the video file, sets RESULT_OK and
        // leaves the cache screen open.
        assertNull(Screens.findText(root(course), LESSON));
        assertTrue(downloads().getAll().isEmpty());
        assertNull(PolyvDownloadDirUtil.findVideoFile("vid_2010101", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(course).getResultCode());
        assertFalse(course.isFinishing());
    }
}
