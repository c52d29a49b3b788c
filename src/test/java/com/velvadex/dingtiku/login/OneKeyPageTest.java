/*
 * Drives a login-gated tap on the main screen's 我的 tab, then checks what each button of the
 * one-key login page starts. The page's custom view is read back from OneKeyLoginManager's theme
 * config, so it can only be read after the gated tap has built it. Each getNextStartedActivity
 * call consumes one queued intent, so every button tap is paired with exactly one read. The WeChat
 * button is tried before and after the privacy box is ticked, and it must start no screen either
 * time.
 */
package com.velvadex.dingtiku.login;

import android.content.Intent;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A login-gated tap builds the one-key login page; that sign-in service can't authorise here, so
 * the app's LoginActivity opens, and the page's own buttons lead where the code sends them.
 */
public class OneKeyPageTest extends AppTestBase {

    @Test
    public void gatedTapOpensLoginAndThePageButtonsLeadOn() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "我的"));
        Screens.settle();
        Screens.click(main.findViewById(R.id.layout_message));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A missing bundle extra means LoginActivity opens on its default page, which the assert
        // message names as the code tab.
        assertNull("code tab", login.getBundleExtra("bundle"));

        View page = OneKeyLoginManager.getInstance().getAuthThemeConfig().getCustomViews().get(0).view;
        Screens.click(page.findViewById(R.id.login_demo_qq_bt));
        Intent password = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(1, password.getBundleExtra("bundle").getInt("tab"));
        LoginActivity passwordPage = (LoginActivity) Screens.launch(password);
        assertEquals(1, passwordPage.currentTab);

        Screens.click(page.findViewById(R.id.login_demo_weibo_bt));
        Intent code = shadowOf(main).getNextStartedActivity();
        // The default of -1 keeps a missing tab key apart from an explicit tab 0.
        assertEquals(0, code.getBundleExtra("bundle").getInt("tab", -1));

        Screens.click(page.findViewById(R.id.login_demo_weixin_bt));
        assertEquals("请勾选", ShadowToast.getTextOfLatestToast());
        OneKeyLoginManager.getInstance().getPrivacyCheckBox().performClick();
        Screens.click(page.findViewById(R.id.login_demo_weixin_bt));
        assertEquals("微信未安装,请先安装微信", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        // Settling first lets queued work run, so an empty queue here means the WeChat button
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
