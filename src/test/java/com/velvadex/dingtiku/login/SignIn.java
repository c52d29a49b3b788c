package com.velvadex.dingtiku.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.start.Screens;

import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/** Steps the sign-in tests share: typing, the image-code dialog, the login page's tabs. */
final class SignIn {
    private SignIn() {
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The page of LoginActivity's tab (0 code, 1 password), after tapping its title. */
    static View tab(LoginActivity login, String title, int index) {
        Screens.click(Screens.findText(login.findViewById(R.id.tab), title));
        return login.pagerAdapter.getmFragmentList().get(index).getView();
    }

    /**
     * Answers the image-code dialog that is showing with the code the server drew for phone, and
     * waits until the server has sent the SMS code.
     */
    static String answerImageCode(ApiServer server, String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.iv_code);
        Screens.waitFor(() -> image.getDrawable() != null);
        type(dialog.getWindow().getDecorView(), R.id.et_code, server.verifyCode(phone));
        Screens.click(dialog.findViewById(R.id.tv_confrim));
        Screens.waitFor(() -> server.smsCode(phone) != null);
        Screens.settle();
        return server.smsCode(phone);
    }

    /** Screens of earlier tests stay in the app's static stack; a test that needs none clears it. */
    static void waitFinished(Activity activity) {
        Screens.waitFor(activity::isFinishing);
    }
}
