/*
 * Covers WeChat sign-in with no WeChat app installed: the app's button only gets as far as the
 * not-installed toast. The test then calls the platform listener's onComplete itself, with a union
 * id and a nickname. An unknown union id leads to BindWxActivity, where binding a phone through
 * the SMS steps logs in, saves the token and closes the login page. A union id bound beforehand
 * through the HTTP client logs in straight from the one-key page. wechatAllows uses whatever
 * listener the platform holds at that moment, and the test only calls it after the app's WeChat
 * tap.
 */
package com.velvadex.dingtiku.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.BindWxActivity;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.bean.ThreeUserBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat login: no WeChat client is here, so the test answers the ShareSDK stand-in's callback as
 * WeChat would after the user allowed it.
 */
public class WechatLoginTest extends AppTestBase {

    /**
     * The profile carries only the unionid and nickname keys, and ACTION_USER_INFOR marks the
     * callback as a user-info result.
     */
    private static void wechatAllows(String unionId, String nickname) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("unionid", unionId);
        profile.put("nickname", nickname);
        wechat.getPlatformActionListener().onComplete(wechat, Platform.ACTION_USER_INFOR, profile);
    }

    @Test
    public void anUnboundWechatIsBoundToAPhoneAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        Screens.click(login.findViewById(R.id.iv_weixin));
        // With the agreement row unticked, the WeChat tap stops at a toast; once it is ticked, the
        // tap reaches the not-installed toast.
        assertEquals("请勾选同意", ShadowToast.getTextOfLatestToast());
        Screens.click(login.findViewById(R.id.layout_proto));
        Screens.click(login.findViewById(R.id.iv_weixin));
        assertEquals("微信未安装,请先安装微信", ShadowToast.getTextOfLatestToast());

        wechatAllows("wx-union-bind", "微信同学");
        // The bind screen is started from a callback, so the test waits until an intent is queued
        // before taking it.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindWxActivity.class.getName(), intent.getComponent().getClassName());
        // The union id reaches the bind screen inside a serialized ThreeUserBean in the bundle.
        ThreeUserBean three = (ThreeUserBean) intent.getBundleExtra("bundle").getSerializable("threeUserBean");
        assertEquals("wx-union-bind", three.unionid);

        BindWxActivity bind = (BindWxActivity) Screens.launch(intent);
        View root = bind.getWindow().getDecorView();
        SignIn.type(root, R.id.et_phone, "13612340004");
        Screens.click(bind.findViewById(R.id.btn_code));
        String sms = SignIn.answerImageCode(server, "13612340004");
        SignIn.type(root, R.id.et_code, sms);
        Screens.click(bind.findViewById(R.id.btn_register));
        SignIn.waitFinished(bind);

        Store.User user = server.store().userByPhone("13612340004");
        assertEquals("wx-union-bind", user.unionId);
        assertEquals(user.id, UserBean.getUserId());
        assertEquals(user.loginToken, SpUtil.get("token", ""));
        // Binding closes both the bind screen and the login page under it, and the bind screen
        // then starts MainActivity.
        assertTrue("the login page closes too", login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoundWechatLogsInFromTheOneKeyPage() {
        chooseSubject("1", "11", "一级建造师", "101", "建设工程经济");
        // The binding is done up front with a fresh SMS code through wxBindNew, so the server
        // already knows wx-union-5 when the one-key page's WeChat button is used.
        HttpClient.Builder.getZkdsBuilder().sendSms("13612340005").blockingFirst();
        Map<String, String> binding = new HashMap<>();
        binding.put("phone", "13612340005");
        binding.put("code", server.smsCode("13612340005"));
        binding.put("nickName", "微信同学五");
        binding.put("unionId", "wx-union-5");
        assertEquals(1, HttpClient.Builder.getZkdsBuilder().wxBindNew(binding).blockingFirst().code);
        MainActivity main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "我的"));
        Screens.settle();
        // Tapping the name while logged out builds the one-key page, whose custom view is then
        // read from the manager.
        Screens.click(main.findViewById(R.id.tv_name));
        View page = OneKeyLoginManager.getInstance().getAuthThemeConfig().getCustomViews().get(0).view;
        // The privacy box is ticked before the WeChat button is tapped; unticked, that button only
        // shows a toast.
        OneKeyLoginManager.getInstance().getPrivacyCheckBox().performClick();
        Screens.click(page.findViewById(R.id.login_demo_weixin_bt));

        wechatAllows("wx-union-5", "微信同学五");
        Screens.waitFor(UserBean::isLogin);
        assertEquals(server.store().userByPhone("13612340005").id, UserBean.getUserId());
        // The name view updates after login on its own schedule, so the test waits for the bound
        // nickname.
        Screens.waitFor(() -> "微信同学五".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
    }
}
