/*
 * Shows a welcome screen for two seconds and then routes onward. A Handler posts a runnable that
 * opens MainActivity when both a classify id and a sub id are stored, or ChoosingSubjectActivity
 * otherwise, then finishes. onDestroy removes the pending runnable so leaving early does not
 * trigger navigation. Permission results are passed to MPermissionUtils.
 */
package com.velvadex.dingtiku.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseWActivity;
import com.velvadex.dingtiku.databinding.ActivityWecomeBinding;
import com.velvadex.dingtiku.utils.MPermissionUtils;
import com.velvadex.dingtiku.utils.SpUtil;

public class WeComeActivity extends BaseWActivity<ActivityWecomeBinding> {
    public String[] requestPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wecome);
        ImmersionBar.with(this).transparentBar().init();

        scheduleDelayedNavigation();

    }

    /**
     * Built during construction on the main thread, so the posted runnable runs on that thread.
     */
    private final Handler navigationHandler = new Handler();
    private final Runnable navigationRunnable = new Runnable() {
        @Override
        public void run() {
            navigateToNextScreen();
        }
    };

    public final void scheduleDelayedNavigation() {
        navigationHandler.postDelayed(navigationRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        navigationHandler.removeCallbacks(navigationRunnable);
        super.onDestroy();
    }


    public final void navigateToNextScreen() {
        if (hasClassifySelected()) {
            changeView(MainActivity.class, null);
        } else {
            changeView(ChoosingSubjectActivity.class, null);
        }
        finish();
    }
    /**
     * Both stored values must be non-empty; a stored id without a sub id still counts as no
     * selection.
     */
    public final boolean hasClassifySelected() {
        String classifyId = (String) SpUtil.get("classifyId", "");
        String classifySubId = (String) SpUtil.get("classifySubId", "");
        return !TextUtils.isEmpty(classifyId) && !TextUtils.isEmpty(classifySubId);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results reach MPermissionUtils first, then the default handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
