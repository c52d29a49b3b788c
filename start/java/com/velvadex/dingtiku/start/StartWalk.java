/*
 * Starts the activity the package manager names as launcher, then reaches each later screen with
 * Screens.next, which reads the intent the previous screen asked to start and builds that
 * activity. Every screen goes through Screens.show, which prints its view tree and saves a PNG
 * when start.out is set. The order of steps matters: each click or clock advance must happen
 * before the Screens.next call that picks up the screen it causes.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The walk the start program runs: the launcher with its agreement dialog, the welcome screen,
 * the subject choice and the main screen with each of its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartWalk {

    @Test
    public void walk() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Screens.launch(launch);
        Screens.show("launcher", splash);
        // The agreement is taken as the latest dialog shown, so this relies on the launcher having
        // shown it during setup.
        Dialog agreement = ShadowDialog.getLatestDialog();
        Screens.show("agreement", agreement);
        Screens.click(agreement.findViewById(R.id.tv_confrim));

        Activity welcome = Screens.next(splash);
        Screens.show("welcome", welcome);
        // Moves the main looper's clock two seconds, so delayed work posted by the welcome screen
        // runs without a real wait.
        Screens.advance(Duration.ofSeconds(2));

        Activity choose = Screens.next(welcome);
        // The subject names come from a request on another thread, so this polls the looper until
        // the name appears.
        Screens.waitFor(() -> Screens.findText(choose.getWindow().getDecorView(), "一级建造师") != null);
        Screens.show("subject", choose);
        Screens.click(Screens.findText(choose.getWindow().getDecorView(), "一级建造师"));

        Activity main = Screens.next(choose);
        Screens.settle();
        Screens.show("home", main);
        // Each pair holds the tab label as the bottom bar shows it and the English name used in
        // the printout and the PNG file name.
        String[][] tabs = {{"课程", "courses"}, {"题库", "questions"}, {"备考", "articles"}, {"我的", "profile"}};
        for (String[] pair : tabs) {
            String tab = pair[0];
            Screens.click(Screens.findText(main.findViewById(R.id.bbl), tab));
            // Null when the tab started no other screen; otherwise the walk picks 建设工程经济 there and
            // clicks the same tab again.
            Activity opened = Screens.next(main);
            Screens.settle();
            if (opened != null) {
                Screens.show("from-" + pair[1], opened);
                Screens.click(Screens.findText(opened.getWindow().getDecorView(), "建设工程经济"));
                Screens.settle();
                Screens.click(Screens.findText(main.findViewById(R.id.bbl), tab));
                Screens.settle();
            }
            Screens.show(pair[1], main);
        }
        Screens.closeAll();
    }
}
