/*
 * Drives the launcher screen from a fresh state: its agreement dialog, the agree and disagree
 * buttons, the two agreement links and the start button. It then follows the welcome screen's
 * timed move to the subject chooser or, with a subject stored, to the main screen. Starts are read
 * through Robolectric shadows, where getNextStartedActivity consumes the intent it returns and
 * peekNextStartedActivity does not.
 */
package com.velvadex.dingtiku.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.AgreementCenterActivity;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: agreement dialog, welcome screen and where it leads. */
public class LaunchTest extends AppTestBase {

    private SlpshActivity launch() {
        // setup runs create, start and resume, so the dialog shown on first start already exists
        // when this returns.
        return Screens.build(SlpshActivity.class, null).setup().get();
    }

    @Test
    public void agreeGoesThroughWelcomeToSubjectChoice() {
        SlpshActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.click(dialog.findViewById(R.id.tv_confrim));

        assertTrue(splash.isFinishing());
        // Agreeing is stored as isFirst = true, the flag that a later test sets to skip the
        // dialog.
        assertEquals(true, SpUtil.get("isFirst", false));
        Activity welcome = Screens.next(splash);
        assertTrue(welcome instanceof WeComeActivity);
        // Brackets the welcome delay: nothing has started at 1900 ms, and the chooser has started
        // by 2100 ms.
        Screens.advance(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        Screens.advance(Duration.ofMillis(200));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ChoosingSubjectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeGoesToMainWhenASubjectIsStored() {
        chooseSubject("1", "11", "一级建造师", null, null);
        SpUtil.put("isFirst", true);
        SlpshActivity splash = launch();
        // With isFirst stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        Activity welcome = Screens.next(splash);
        Screens.advance(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheWelcomeScreenEarlyOpensNothing() {
        ActivityController<WeComeActivity> welcome = Screens.build(WeComeActivity.class, null).setup();
        // Destroying the screen before its delay ends must cancel the pending move, so advancing
        // past 2 s starts nothing.
        welcome.pause().stop().destroy();
        Screens.advance(Duration.ofSeconds(2));
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void disagreeClosesTheApp() {
        SlpshActivity splash = launch();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Disagreeing leaves isFirst unset, so the dialog would show again on the next start.
        assertEquals(false, SpUtil.get("isFirst", false));
    }

    @Test
    public void agreementLinksOpenTheirAgreement() {
        SlpshActivity splash = launch();
        // The links tested here are on the screen itself, not in the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(splash.findViewById(R.id.tv_server_proto));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getBundleExtra("bundle").getInt("type"));
        Screens.click(splash.findViewById(R.id.tv_user_proto));
        // The earlier getNextStartedActivity consumed the first intent, so this one is the user
        // agreement's, with type 1.
        assertEquals(1, shadowOf(splash).getNextStartedActivity().getBundleExtra("bundle").getInt("type"));

        // The type 2 intent is then launched for real, to check that its agreement loads and shows
        // its title text.
        Activity agreement = Screens.launch(intent);
        Screens.waitFor(() -> Screens.findText(agreement.getWindow().getDecorView(), "隐私政策") != null);
    }

    @Test
    public void startButtonReopensTheDialog() {
        SlpshActivity splash = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        Screens.click(splash.findViewById(R.id.btn_start));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again);
        // An identity check: the start button makes a new dialog rather than reshowing the
        // dismissed one.
        assertFalse(again == first);
        Screens.click(again.findViewById(R.id.tv_confrim));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
