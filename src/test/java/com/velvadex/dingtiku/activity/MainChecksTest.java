/*
 * Checks two things the main screen does on start. The unread-message badge on the home tab is
 * hidden for a guest and shown once a user is logged in. The update dialog appears only when the
 * server's app version is higher.
 */
package com.velvadex.dingtiku.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the main screen checks on start: unread messages (the badge) and a newer app version. */
public class MainChecksTest extends AppTestBase {

    /**
     * Stores a subject and course, then waits until the home header has loaded courses, so the
     * screen has loaded from the server before a test looks at it.
     */
    private static MainActivity startMain() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.waitFor(() -> main.exerciseFragment.headerView != null
                && main.exerciseFragment.headerView.homeCourses.size() > 0);
        return main;
    }

    @Test
    public void unreadMessagesBadgeTheHomeForALoggedInUserOnly() {
        MainActivity guest = startMain();
        Screens.settle();
        assertEquals(View.GONE, guest.exerciseFragment.bindingView.tvPoint.getVisibility());

        loginAs("13800000000", "123456");
        MainActivity main = startMain();
        Screens.waitFor(() -> main.exerciseFragment.bindingView.tvPoint.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theVersionCheckOffersOnlyAHigherVersion() {
        startMain();
        Screens.settle();
        assertNull("no newer version", ShadowAlertDialog.getLatestAlertDialog());

        // The server is shared by all tests in the JVM, so the raised version is reset to 1 in
        // finally, even when the test fails.
        server.store().appVersion().version = 2;
        try {
            startMain();
            Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("发现新版本 2"));
        } finally {
            server.store().appVersion().version = 1;
        }
    }
}
