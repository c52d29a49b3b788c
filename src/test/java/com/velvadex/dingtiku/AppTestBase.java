package com.velvadex.dingtiku;

import android.app.Activity;
import android.content.Intent;

import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.mymodule.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

/**
 * Runs each test against the API stand-in (one server per test JVM) and gives the helpers the
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("dingtiku.api.url", server.url());
        // Process-wide state outlives a test's activities: the screen stack and the event buses.
        AppManager.getAppManager().finishAllActivity();
        RxBus.instance = null;
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Ends the screens the test started, so that nothing of them runs on into the next test. */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Stores a subject and course choice as ChoosingSubjectSonActivity does. */
    protected static void chooseSubject(String classifyId, String classifySubId, String name, String courseInfoId,
            String courseInfoName) {
        SpUtil.put("classifyId", classifyId);
        SpUtil.put("classifySubId", classifySubId);
        SpUtil.put("classifySubName", name);
        if (courseInfoId != null) {
            SpUtil.put("courseInfoId", courseInfoId);
            SpUtil.put("courseinfoname", courseInfoName);
        }
    }

    /** Logs in through the app's API and stores the user as LoginActivity does. */
    protected static UserBean loginAs(String phone, String password) {
        BaseObjBean<UserBean> bean = HttpClient.Builder.getZkdsBuilder().login(phone, password).blockingFirst();
        if (bean.code != 1) {
            throw new AssertionError("login refused: " + bean.msg);
        }
        SpUtil.put("userBean", GsonUtils.GsonString(bean.data));
        SpUtil.put("token", bean.data.loginToken);
        return bean.data;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return (T) Screens.launch(intent.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    /** Marks the process as started from the launcher, as SlpshActivity does. */
    protected static void passSplash() {
        com.velvadex.dingtiku.utils.AppStatusManager.getInstance()
                .setAppStatus(com.velvadex.dingtiku.utils.AppStatusManager.STATUS_NORMAL);
    }
}
