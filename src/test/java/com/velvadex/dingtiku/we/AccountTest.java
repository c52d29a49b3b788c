/*
 * Drives the account screens end to end against the stub server in the inherited server field.
 * Each test logs in or creates a fresh user, works the activities through Robolectric, then checks
 * two things: the stub store's records and the app's local session held in UserBean, SpUtil and
 * the download service. A screen opened from another is fetched with opened and handed back with
 * returnTo before the parent's state is read. Screens.waitFor polls wherever a value only appears
 * after a server round trip.
 */
package com.velvadex.dingtiku.we;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.we.AboutUsActivity;
import com.velvadex.dingtiku.activity.we.AgreementCenterActivity;
import com.velvadex.dingtiku.activity.we.CancelAccountActivity;
import com.velvadex.dingtiku.activity.we.ChangePwdActivity;
import com.velvadex.dingtiku.activity.we.EditextInfoActivity;
import com.velvadex.dingtiku.activity.we.InfoActivity;
import com.velvadex.dingtiku.activity.we.SettingActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import apistub.Store;
import cn.woblog.android.downloader.DownloadService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: profile edits, password, cancelling, settings and logging out. */
public class AccountTest extends WeTestBase {

    /**
     * Casts the view to TextView, so it throws if the id is missing from the activity or names
     * another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarIsPickedCompressedAndUploaded() throws Exception {
        UserBean user = freshUser();
        // Writes a real 64 by 48 PNG into the picker's own directory, so the gallery screen has a
        // file named me.png for the click further down.
        File picture = new File(ImagePicker.getPickDir(RuntimeEnvironment.getApplication()), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        InfoActivity info = start(InfoActivity.class, new Intent());
        Screens.click(info.findViewById(R.id.layout_headpic));
        // no camera permission: the app asks first, then offers camera or gallery
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confrim));
        // Item index 1 is the second choice of the chooser, the gallery one according to the
        // comment above.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ImagePickerActivity picker = opened(info, ImagePickerActivity.class);
        clickText(picker, "me.png");
        returnTo(info, picker);

        // Polls the store until the head picture path has the upload prefix. The part after
        // "files/" is then used as the key of the stored upload, so "files/upload_a" is looked up
        // as "upload_a".
        Screens.waitFor(() -> server.store().userByPhone(user.phone).headPic.startsWith("files/upload_"));
        String stored = server.store().userByPhone(user.phone).headPic;
        assertNotNull(server.store().upload(stored.substring("files/".length())));
        // The cached session user must end with the same path as the store, so the app has to
        // refresh its local user after the upload succeeds.
        Screens.waitFor(() -> stored.equals(UserBean.getUserBean().headPic));
    }

    @Test
    public void editedNicknameIsStoredAndShown() {
        UserBean user = freshUser();
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_info));
        InfoActivity info = opened(main, InfoActivity.class);
        Screens.click(info.findViewById(R.id.layout_nickname));
        EditextInfoActivity edit = opened(info, EditextInfoActivity.class);
        // The edit screen opens prefilled with the fresh user's current nickname.
        assertEquals(user.nickName, text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("考试必过");
        Screens.click(edit.findViewById(R.id.tv_right_menu));
        returnTo(info, edit);

        // Checks in order: the server record first, then the info screen's label, then the cached
        // UserBean, so a failure shows which layer missed the change.
        Screens.waitFor(() -> "考试必过".equals(server.store().userByPhone(user.phone).nickName));
        Screens.waitFor(() -> "考试必过".equals(text(info, R.id.tv_nickname)));
        assertEquals("考试必过", UserBean.getUserBean().nickName);
        // the profile tab hears of the change and shows it too
        Screens.waitFor(() -> "考试必过".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void wechatBindWithoutClientFailsAndUnbindClearsTheServer() {
        UserBean user = freshUser();
        InfoActivity info = start(InfoActivity.class, new Intent());
        Screens.click(info.findViewById(R.id.layout_weixin));
        // No WeChat client is installed here, so binding stops at this toast and the stored
        // unionId stays the empty string.
        waitToast("微信未安装,请先安装微信");
        assertEquals("", server.store().userByPhone(user.phone).unionId);

        // Puts the bound state straight into the store's user object. Logging in again lets the
        // newly started info screen read the bound WeChat name.
        Store.User stored = server.store().userByPhone(user.phone);
        stored.unionId = "union-" + user.id;
        stored.wxName = "钉题库小明";
        loginAs(user.phone, "123456");
        info = start(InfoActivity.class, new Intent());
        assertEquals("钉题库小明", text(info, R.id.tv_wexin));
        Screens.click(info.findViewById(R.id.layout_weixin));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the same Store.User instance fetched above, so the unbind must clear the field on
        // that object.
        Screens.waitFor(() -> stored.unionId.isEmpty());
        // info was reassigned above, so the lambda below needs this effectively final copy to
        // capture it.
        InfoActivity shown = info;
        Screens.waitFor(() -> "未绑定".equals(text(shown, R.id.tv_wexin)));
    }

    @Test
    public void changedPasswordLogsInAndAWrongOldOneIsRefused() {
        UserBean user = freshUser();
        InfoActivity info = start(InfoActivity.class, new Intent());
        Screens.click(info.findViewById(R.id.layout_pwd));
        ChangePwdActivity change = opened(info, ChangePwdActivity.class);
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("000000");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("654321");
        Screens.click(change.findViewById(R.id.btn_ok));
        waitToast("原密码错误");
        // A refused change leaves the session intact.
        assertTrue(UserBean.isLogin());

        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("123456");
        Screens.click(change.findViewById(R.id.btn_ok));
        waitToast("密码修改成功");
        // A successful change ends the session and closes the screen, so the user must log in
        // again.
        assertFalse(UserBean.isLogin());
        assertTrue(change.isFinishing());
        // Calls the login API directly, bypassing the UI. Code 1 with the new password and 0 with
        // the old one shows the server replaced the password.
        assertEquals(1, HttpClient.Builder.getZkdsBuilder().login(user.phone, "654321").blockingFirst().code);
        assertEquals(0, HttpClient.Builder.getZkdsBuilder().login(user.phone, "123456").blockingFirst().code);
    }

    @Test
    public void cancelledAccountIsRemovedAndTheSessionEnds() {
        UserBean user = freshUser();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        Screens.click(settings.findViewById(R.id.layout_cancel_account));
        CancelAccountActivity cancel = opened(settings, CancelAccountActivity.class);
        Screens.click(cancel.findViewById(R.id.btn_cancel_account));
        // Without the agreement ticked, the request is refused locally and the account is still in
        // the store.
        waitToast("请勾选同意");
        assertNotNull(server.store().userByPhone(user.phone));

        // Tapping the agreement row ticks it before the second attempt.
        Screens.click(cancel.findViewById(R.id.layout_proto));
        Screens.click(cancel.findViewById(R.id.btn_cancel_account));
        Screens.waitFor(() -> server.store().userByPhone(user.phone) == null);
        Screens.waitFor(() -> !UserBean.isLogin());
        assertTrue(cancel.isFinishing());
        // After cancelling, the next screen started is the login activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsClearTheCacheAndOpenAboutAndAgreements() {
        loginAs("13800000000", "123456");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        clickText(settings, "清除缓存");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("清除成功");

        Screens.click(settings.findViewById(R.id.layout_about));
        AboutUsActivity about = opened(settings, AboutUsActivity.class);
        // The about text is loaded after the screen opens, hence waitText rather than a direct
        // read.
        waitText(about, "www.quizapp.example");
        // The settings activity still accepts clicks while the about screen is on top, since
        // Robolectric does not block the covered activity.
        Screens.click(settings.findViewById(R.id.layout_proto));
        opened(settings, AgreementCenterActivity.class);
    }

    @Test
    public void logoutEndsTheSessionAndTheProfileShowsLoggedOut() {
        loginAs("13800000000", "123456");
        MainActivity main = openProfile();
        // Checked before logout, so the null afterwards proves that logout released the download
        // manager.
        assertNotNull(DownloadService.downloadManager);
        Screens.click(main.findViewById(R.id.iv_setting));
        SettingActivity settings = opened(main, SettingActivity.class);
        Screens.click(settings.findViewById(R.id.btn_logout));

        assertNull(SpUtil.get("token", null));
        assertNull(UserBean.getUserBean());
        assertNull(DownloadService.downloadManager);
        // Peeks rather than takes the restart intent, so it stays queued for opened below.
        Intent restart = shadowOf(settings).peekNextStartedActivity();
        assertTrue(restart.getBooleanExtra("we", false));
        // The clear-task flag means the restart replaces the whole task instead of stacking on the
        // settings screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity again = opened(settings, MainActivity.class);
        // The "we" extra makes the restarted MainActivity land on position 4, which then shows the
        // logged-out prompt.
        assertEquals(4, again.currentPosition);
        assertEquals("点击登录", text(again, R.id.tv_name));
    }
}
