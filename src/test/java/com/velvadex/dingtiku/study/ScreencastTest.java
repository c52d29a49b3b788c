/*
 * Runs the screencast lifecycle on one course-detail screen and one settings screen. Opening the
 * player after login must bring the application's screencast state to running and finish the DLNA
 * sender's initialisation. The cast control in the media controller then shows the search panel
 * with its no-device text. Logging out from settings must then set the state back to stopped and
 * leave the sender uninitialised. Both screens run in one test, so the sender singleton's state
 * carries from the player to the logout.
 */
package com.velvadex.dingtiku.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnemex.dlnasender.api.DLNASender;
import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.activity.we.SettingActivity;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Screencast: the player starts the DLNA sender, its 投屏 button searches, logging out stops it. */
public class ScreencastTest extends AppTestBase {

    @Test
    public void thePlayerSearchesForRenderersUntilLogout() {
        loginAs("13800000000", "123456");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("couseId", "201");
        // The course id goes inside a Bundle stored under the extra key "bundle", not as a
        // top-level extra.
        MyCouseDetailActivity page = start(MyCouseDetailActivity.class, new Intent().putExtra("bundle", bundle));
        // Waits until both the application state and the sender singleton report readiness, so the
        // click below acts on a started sender rather than one still coming up.
        Screens.waitFor(() -> MyApplication.getScreencastState(app) == MyApplication.STATE_RUNNING
                && DLNASender.getInstance().isInitFinished());

        Screens.click(Screens.findText(page.bindingView.torlevoPlayerMediaController, "投屏"));
        assertEquals(View.VISIBLE, page.bindingView.flScreencastSearch.getVisibility());
        assertNotNull(Screens.findText(page.bindingView.flScreencastSearch, "未发现可投屏设备"));

        SettingActivity settings = start(SettingActivity.class, new Intent());
        Screens.click(settings.findViewById(R.id.btn_logout));
        assertEquals(MyApplication.STATE_STOPPED, MyApplication.getScreencastState(app));
        assertFalse(DLNASender.getInstance().isInitFinished());
    }
}
