/*
 * Registers through RegisterActivity, opened from the login page, using the image-code and SMS
 * steps of SignIn.answerImageCode. It then logs in with the new account on the password tab of the
 * same login page. A second test sends a wrong image code and then an SMS code the server never
 * sent. It checks that neither step creates a user on the server.
 */
package com.velvadex.dingtiku.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.RegisterActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Registration from the login page, then login with the new account. */
public class RegisterTest extends AppTestBase {

    private static RegisterActivity openRegister(LoginActivity login) {
        Screens.click(login.findViewById(R.id.tv_register));
        // The register tap starts RegisterActivity, which Screens.next returns and which is cast
        // accordingly.
        return (RegisterActivity) Screens.next(login);
    }

    @Test
    public void aNewAccountRegistersAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegisterActivity register = openRegister(login);
        View form = register.getWindow().getDecorView();
        SignIn.type(form, R.id.et_phone, "13612340006");
        Screens.click(register.findViewById(R.id.btn_code));
        String sms = SignIn.answerImageCode(server, "13612340006");
        // Once the code is sent, the button shows a countdown that already reads 59 seconds.
        assertEquals("59秒", ((TextView) register.findViewById(R.id.btn_code)).getText().toString());
        SignIn.type(form, R.id.et_code, sms);
        SignIn.type(form, R.id.et_pwd, "newpass6");
        Screens.click(register.findViewById(R.id.btn_register));
        SignIn.waitFinished(register);
        // The server gives a new user a default nickname ending in the last four digits of the
        // phone, so 13612340006 gets 0006.
        assertEquals("学霸营0006", server.store().userByPhone("13612340006").nickName);

        // The login page is still open under the finished register screen, so the same
        // LoginActivity is reused for the login.
        View page = SignIn.tab(login, "账号密码", 1);
        SignIn.type(page, R.id.et_account, "13612340006");
        SignIn.type(page, R.id.et_pwd, "newpass6");
        Screens.click(login.findViewById(R.id.layout_proto));
        Screens.click(login.findViewById(R.id.btn_login));
        SignIn.waitFinished(login);
        assertEquals(server.store().userByPhone("13612340006").id, UserBean.getUserId());
    }

    @Test
    public void aWrongImageOrSmsCodeRegistersNothing() {
        RegisterActivity register = openRegister(start(LoginActivity.class, new Intent()));
        View form = register.getWindow().getDecorView();
        SignIn.type(form, R.id.et_phone, "13612340016");
        Screens.click(register.findViewById(R.id.btn_code));
        // The image-code dialog is answered wrong on purpose, so the server must hold no SMS code
        // for the phone afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        SignIn.type(dialog.getWindow().getDecorView(), R.id.et_code, "wrong");
        Screens.click(dialog.findViewById(R.id.tv_confrim));
        Screens.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.smsCode("13612340016"));

        // The server never sent 123456, so registration must be refused with the code-error toast,
        // and the screen must stay open.
        SignIn.type(form, R.id.et_code, "123456");
        SignIn.type(form, R.id.et_pwd, "newpass");
        Screens.click(register.findViewById(R.id.btn_register));
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(server.store().userByPhone("13612340016"));
    }
}
