/*
 * Drives LoginActivity through its SMS-code page (pager page 0) and its password page (page 1)
 * against the test server. The helper SignIn types into fields, selects pages, answers the
 * image-code step and waits for the screen to finish. A login needs the agreement box ticked and
 * the fields filled, and is then refused or accepted by the server. On success the server's token
 * and the user id are stored; MainActivity is started only when the login screen was opened on its
 * own.
 */
package com.velvadex.dingtiku.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.we.AgreementCenterActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password and SMS-code login on LoginActivity. */
public class LoginTest extends AppTestBase {

    /**
     * Starts LoginActivity with no main screen beneath it, so a successful login has to start
     * MainActivity itself.
     */
    private static LoginActivity loginPage() {
        return start(LoginActivity.class, new Intent());
    }

    @Test
    public void passwordLoginFromTheProfileTabShowsTheUser() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "我的"));
        Screens.settle();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        Screens.click(name);
        LoginActivity login = (LoginActivity) Screens.next(main);

        View page = SignIn.tab(login, "账号密码", 1);
        SignIn.type(page, R.id.et_account, "13800000000");
        SignIn.type(page, R.id.et_pwd, "123456");
        // Tapping layout_proto ticks the agreement box, shown by iv_proto being selected.
        Screens.click(login.findViewById(R.id.layout_proto));
        assertTrue(login.findViewById(R.id.iv_proto).isSelected());
        Screens.click(login.findViewById(R.id.btn_login));
        SignIn.waitFinished(login);

        // The stored token must equal the token the server holds for that phone; the user is id 1.
        assertEquals(server.store().userByPhone("13800000000").loginToken, SpUtil.get("token", ""));
        assertEquals("1", UserBean.getUserId());
        // Main was already running, so it is updated rather than started anew, and the name
        // changes to the user's nickname.
        assertNull("the running main screen is told, not started again", shadowOf(login).getNextStartedActivity());
        Screens.waitFor(() -> "学霸营0000".contentEquals(name.getText()));
    }

    @Test
    public void smsCodeLoginStartsTheMainScreen() {
        LoginActivity login = loginPage();
        // Page 0 of the pager adapter is the SMS-code page.
        View page = login.pagerAdapter.getmFragmentList().get(0).getView();
        SignIn.type(page, R.id.et_account, "13900000001");
        Screens.click(page.findViewById(R.id.tv_code));
        // The image-code step is answered; the code the server sent comes back and is typed in
        // later.
        String sms = SignIn.answerImageCode(server, "13900000001");
        TextView countdown = page.findViewById(R.id.tv_code);
        // Straight after a send the button shows 59秒 and is off; after 60 s it reads 重新验证 and is
        // on again.
        assertEquals("59秒", countdown.getText().toString());
        assertFalse(countdown.isEnabled());
        Screens.advance(Duration.ofSeconds(60));
        assertEquals("重新验证", countdown.getText().toString());
        assertTrue(countdown.isEnabled());

        SignIn.type(page, R.id.et_code, sms);
        Screens.click(login.findViewById(R.id.layout_proto));
        Screens.click(login.findViewById(R.id.btn_login));
        SignIn.waitFinished(login);
        // The second seeded user, id 2; login was opened alone, so MainActivity is started.
        assertEquals("2", UserBean.getUserId());
        assertEquals(server.store().userByPhone("13900000001").loginToken, SpUtil.get("token", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginRefusesUntilTheBoxIsTickedAndTheFieldsAreFilled() {
        LoginActivity login = loginPage();
        View page = SignIn.tab(login, "账号密码", 1);
        SignIn.type(page, R.id.et_account, "13800000000");
        SignIn.type(page, R.id.et_pwd, "123456");
        // With both fields filled but the box unticked, the box is what is refused.
        Screens.click(login.findViewById(R.id.btn_login));
        Screens.settle();
        assertEquals("请勾选同意", ShadowToast.getTextOfLatestToast());
        assertFalse(UserBean.isLogin());

        Screens.click(login.findViewById(R.id.layout_proto));
        SignIn.type(page, R.id.et_pwd, "");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both fields are now empty and the message is about the account, so the account is
        // checked before the password.
        SignIn.type(page, R.id.et_account, "");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        SignIn.type(page, R.id.et_account, "13800000000");
        // A wrong password passes the local checks and is refused by the server; the screen stays
        // open.
        SignIn.type(page, R.id.et_pwd, "654321");
        Screens.click(login.findViewById(R.id.btn_login));
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserBean.isLogin());
    }

    @Test
    public void aPasswordPageReachedBySwipingLogsIn() {
        LoginActivity login = loginPage();
        ((ViewPager) login.findViewById(R.id.vp)).setCurrentItem(1);
        Screens.settle();
        View page = login.pagerAdapter.getmFragmentList().get(1).getView();
        SignIn.type(page, R.id.et_account, "13800000000");
        SignIn.type(page, R.id.et_pwd, "123456");
        Screens.click(login.findViewById(R.id.layout_proto));
        Screens.click(login.findViewById(R.id.btn_login));
        SignIn.waitFinished(login);
        assertEquals(server.store().userByPhone("13800000000").loginToken, SpUtil.get("token", ""));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        LoginActivity login = loginPage();
        View page = login.pagerAdapter.getmFragmentList().get(0).getView();
        // The box is ticked first so the field checks are reached: the phone, then the code, then
        // the server's refusal of 000000.
        Screens.click(login.findViewById(R.id.layout_proto));
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        SignIn.type(page, R.id.et_account, "13800000000");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        SignIn.type(page, R.id.et_code, "000000");
        Screens.click(login.findViewById(R.id.btn_login));
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserBean.isLogin());
    }

    @Test
    public void backFromTheOnlyScreenOpensTheMainScreen() {
        LoginActivity login = loginPage();
        // Back finishes the login screen and starts MainActivity in its place.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheAgreementCentre() {
        LoginActivity login = loginPage();
        TextView proto = login.findViewById(R.id.tv_proto);
        // The agreement text carries clickable spans; index 1 opens the centre on its privacy tab.
        ClickableSpan[] links = ((Spanned) proto.getText()).getSpans(0, proto.length(), ClickableSpan.class);
        links[1].onClick(proto);
        Activity centre = Screens.next(login);
        assertTrue(centre instanceof AgreementCenterActivity);
        ViewPager pager = centre.findViewById(R.id.vp);
        assertEquals("privacy tab", 1, pager.getCurrentItem());
        WebView page = ((CustomFragmentPagerAdapter) pager.getAdapter()).getmFragmentList()
                .get(pager.getCurrentItem()).getView().findViewById(R.id.webview);
        // The privacy page is loaded as data with a base URL, so its HTML is read from that call.
        Screens.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>隐私政策</h3>"));
    }
}
