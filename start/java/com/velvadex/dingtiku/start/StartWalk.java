package com.velvadex.dingtiku.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.velvadex.dingtiku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The walk the start program runs: the launcher with its agreement dialog, the welcome screen,
 * the subject choice and the main screen with each of its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {

    @Test
    public void walk() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Screens.launch(launch);
        Screens.show("launcher", splash);
        Dialog agreement = ShadowDialog.getLatestDialog();
        Screens.show("agreement", agreement);
        Screens.click(agreement.findViewById(R.id.tv_confrim));

        Activity welcome = Screens.next(splash);
        Screens.show("welcome", welcome);
        Screens.advance(Duration.ofSeconds(2));

        Activity choose = Screens.next(welcome);
        Screens.settle();
        Screens.show("subject", choose);
    }
}
