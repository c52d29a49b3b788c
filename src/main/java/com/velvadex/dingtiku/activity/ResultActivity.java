/*
 * Shows the practice report. onCreate takes the test result held by the application object and
 * hosts it in a ResultFragment, or toasts and closes when none is held. onDestroy keeps that
 * result across a configuration change and clears it otherwise. Saved state is emptied so that
 * recreation depends on onCreate alone.
 */
package com.velvadex.dingtiku.activity;

import android.os.Bundle;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ActivityResultBinding;
import com.velvadex.dingtiku.fragment.ResultFragment;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.utils.ToastUtil;

public class ResultActivity extends BaseActivity<ActivityResultBinding> {

    public TestInfoBean testInfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_result);
        testInfoBean = ((MyApplication) BaseApplication.getInstance()).getTestInfoBean();
        if (testInfoBean == null) {
            ToastUtil.showToast("数据异常");
            finish();
            return;
        }

        setTitle("练习报告");
        // commitNowAllowingStateLoss adds the fragment at once and does not throw if state was
        // already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, ResultFragment.newInstance(testInfoBean)).commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // A rotation hands the result back for the recreated screen; a real close clears it.
        ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(isChangingConfigurations() ? testInfoBean : null);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super drops the saved fragment state, so a recreated screen
        // holds only the fragment onCreate adds.
        outState.clear();
    }
}
