/*
 * Exercises two ways of replacing a password against the test API server: the three-step chain
 * started from LoginActivity's forgot-password link, and the one-form FindPwdActivity. Each test
 * first registers its own phone through the HTTP client directly, so the UI only has to reset it.
 * The chain test proves the reset through login: the old password must be refused with the
 * wrong-password toast and the new one must log in. The older-screen test reads the stored
 * password from the server store instead.
 */
package com.velvadex.dingtiku.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.FindPwdActivity;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.we.ForgetPwdCodeActivity;
import com.velvadex.dingtiku.activity.we.ForgetPwdNewActivity;
import com.velvadex.dingtiku.activity.we.ForgetPwdPhoneActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Password reset: the chain from the login page, and the older one-screen reset. */
public class PasswordResetTest extends AppTestBase {

    /** An account of its own, so that changing its password touches no other test. */
    private static void account(String phone, String password) {
        // Registration needs an SMS code, so one is sent first and read back from the server's
        // record for the phone.
        HttpClient.Builder.getZkdsBuilder().sendSms(phone).blockingFirst();
        // The nickname is built from the phone, so each account gets its own, and 1 is the result
        // code the test expects for a successful register.
        assertEquals(1, HttpClient.Builder.getZkdsBuilder()
                .register(phone, password, server.smsCode(phone), "重置" + phone, "").blockingFirst().code);
    }

    /**
     * Switches to the password page (index 1), fills account and password, and taps login;
     * settling lets the request's callbacks run before the caller checks the outcome.
     */
    private static void login(LoginActivity login, String phone, String password) {
        View page = SignIn.tab(login, "账号密码", 1);
        SignIn.type(page, R.id.et_account, phone);
        SignIn.type(page, R.id.et_pwd, password);
        Screens.click(login.findViewById(R.id.btn_login));
        Screens.settle();
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheChain() {
        account("13612340007", "oldpass7");
        LoginActivity login = start(LoginActivity.class, new Intent());
        Screens.click(login.findViewById(R.id.tv_forgetpwd));
        Activity phoneStep = Screens.next(login);
        assertTrue(phoneStep instanceof ForgetPwdPhoneActivity);
        SignIn.type(phoneStep.getWindow().getDecorView(), R.id.et_phone, "13612340007");
        Screens.click(phoneStep.findViewById(R.id.btn_ok));

        Activity codeStep = Screens.next(phoneStep);
        assertTrue(codeStep instanceof ForgetPwdCodeActivity);
        // The ok tap has brought up the image-code dialog; answering it makes the server send the
        // SMS code, which is returned.
        String sms = SignIn.answerImageCode(server, "13612340007");
        // The whole code is typed into the first child of the verify group only.
        ViewGroup verify = codeStep.findViewById(R.id.verify);
        ((EditText) verify.getChildAt(0)).setText(sms);
        Screens.click(codeStep.findViewById(R.id.btn_ok));

        Activity newStep = Screens.next(codeStep);
        assertTrue(newStep instanceof ForgetPwdNewActivity);
        SignIn.type(newStep.getWindow().getDecorView(), R.id.et_new_pwd, "newpass7");
        Screens.click(newStep.findViewById(R.id.btn_ok));
        // The new-password step finishes itself on success, and the login screen it starts is then
        // read with Screens.next.
        SignIn.waitFinished(newStep);
        LoginActivity again = (LoginActivity) Screens.next(newStep);

        // The agreement row is tapped once, before both login attempts below.
        Screens.click(again.findViewById(R.id.layout_proto));
        login(again, "13612340007", "oldpass7");
        // The old password must now fail: the test waits for the wrong-password toast and checks
        // that nobody is logged in.
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserBean.isLogin());
        login(again, "13612340007", "newpass7");
        SignIn.waitFinished(again);
        assertEquals(server.store().userByPhone("13612340007").id, UserBean.getUserId());
    }

    @Test
    public void theOlderResetScreenSetsANewPassword() {
        account("13612340008", "oldpass8");
        FindPwdActivity find = start(FindPwdActivity.class, new Intent());
        View form = find.getWindow().getDecorView();
        SignIn.type(form, R.id.et_phone, "13612340008");
        Screens.click(find.findViewById(R.id.btn_code));
        String sms = SignIn.answerImageCode(server, "13612340008");
        SignIn.type(form, R.id.et_code, sms);
        SignIn.type(form, R.id.et_pwd, "newpass8");
        Screens.click(Screens.findText(form, "确定"));
        SignIn.waitFinished(find);
        // This screen's success is judged by the password stored on the server, not by a new
        // login.
        assertEquals("newpass8", server.store().userByPhone("13612340008").password);
    }
}
