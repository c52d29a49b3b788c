/*
 * Shown after a course is bought: its button opens the purchased course in MyCouseDetailActivity.
 * The course id arrives as "vcid" and is passed on under "couseId". Before opening the new screen,
 * the button closes the order confirmation and both course detail screens through AppManager.
 * Last, this screen finishes itself.
 */
package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityCouseBuyStartBinding;
import com.velvadex.mymodule.utils.AppManager;

public class CouseBuyStartActivity extends BaseActivity<ActivityCouseBuyStartBinding> {
    public String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couse_buy_start);
        setTitle("");

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The id is read under "vcid" but passed on under "couseId"; the two keys must stay as
        // they are to match each screen.
        String couseId = bundle.getString("vcid");
        bindingView.btnStudy.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("couseId", couseId);

            // These calls come before changeView, so any earlier MyCouseDetailActivity is closed
            // before the new one starts, not after.
            AppManager.getAppManager().finishActivity(OrderConfirmActivity.class);
            AppManager.getAppManager().finishActivity(CouseDetailActivity.class);
            AppManager.getAppManager().finishActivity(MyCouseDetailActivity.class);

            changeView(MyCouseDetailActivity.class, bundle1);
            finish();
        });
    }
}
