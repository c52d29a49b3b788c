package com.velvadex.dingtiku.we;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the profile tests: a fresh account, the profile tab, results handed back. */
public abstract class WeTestBase extends AppTestBase {
    private static int accounts;

    /** Registers a new account through the API (the server keeps its state per JVM) and logs in. */
    protected static UserBean freshUser() {
        String phone = String.format("176090%05d", ++accounts);
        HttpClient api = HttpClient.Builder.getZkdsBuilder();
        api.sendSms(phone).blockingFirst();
        BaseBean made = api.register(phone, "123456", server.smsCode(phone), null, "").blockingFirst();
        if (made.code != 1) {
            throw new AssertionError("register refused: " + made.msg);
        }
        return loginAs(phone, "123456");
    }

    protected static MainActivity openProfile() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("we", true));
        Screens.settle();
        return main;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until text shows in the activity, then returns its view. */
    protected static View waitText(Activity activity, String text) {
        Screens.waitFor(() -> Screens.findText(root(activity), text) != null);
        return Screens.findText(root(activity), text);
    }

    protected static void clickText(Activity activity, String text) {
        Screens.click(waitText(activity, text));
        Screens.settle();
    }

    /** The screen from asked to open, checked to be cls, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to open, got " + intent);
        }
        T screen = (T) Screens.next(from);
        Screens.settle();
        return screen;
    }

    /** Hands the result child finished with back to from, which started child's intent for a result. */
    protected static void returnTo(Activity from, Activity child) {
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.settle();
    }

    protected static void waitToast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the confirmation of a question bank as the practice screens do ({type 1}). */
    protected static OrderConfirmActivity confirmBank(String classifySubId, String courseInfoId) {
        chooseSubject("1", classifySubId, "", courseInfoId, "");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        return start(OrderConfirmActivity.class, new Intent().putExtra("bundle", bundle));
    }

    /** Confirms the order and picks a way to pay: 0 WeChat, 1 Alipay. */
    protected static void submitAndPay(OrderConfirmActivity confirm, int way) {
        Screens.click(confirm.findViewById(R.id.tv_order_confrim));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(way);
    }
}
