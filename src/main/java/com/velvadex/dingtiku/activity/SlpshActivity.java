/*
 * Shows the first-launch consent screen. If the stored isFirst flag is true the app is entered at
 * once; otherwise an agreement dialog appears and the start button, protocol links and checkbox
 * row are wired. Dialog result 0 calls enterApp and 1 closes the screen. enterApp starts the
 * one-key login SDK, stores isFirst as true so later launches skip the dialog, sets the app status
 * and moves on to WeComeActivity.
 */
package com.velvadex.dingtiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.AgreementCenterActivity;
import com.velvadex.dingtiku.base.BaseWActivity;
import com.velvadex.dingtiku.databinding.ActivitySlpshBinding;
import com.velvadex.dingtiku.dialog.XyDialog;
import com.velvadex.dingtiku.utils.AppStatusManager;
import com.velvadex.dingtiku.utils.SpUtil;

public class SlpshActivity extends BaseWActivity<ActivitySlpshBinding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slpsh);
        ImmersionBar.with(this).transparentBar().init();

        // Despite its name, isFirst is true once the user has accepted, because enterApp writes
        // true. A missing value reads as false and shows the dialog.
        boolean isFirst = (boolean) SpUtil.get("isFirst", false);
        if (isFirst) {
            enterApp();
        } else {
            bindingView.btnStart.setOnClickListener(this);
            bindingView.tvServerProto.setOnClickListener(this);
            bindingView.tvUserProto.setOnClickListener(this);
            bindingView.layoutProto.setOnClickListener(this);

            XyDialog xyDialog = new XyDialog(this);
            xyDialog.show();
            // Results other than 0 and 1 are ignored and leave the screen open.
            xyDialog.setxClickLister(i -> {
                if (i == 0) {
                    enterApp();
                } else if (i == 1) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The start button shows the same dialog again with the same 0/1 handling.
        if (v.getId() == R.id.btn_start) {
            XyDialog xyDialog = new XyDialog(this);
            xyDialog.show();
            xyDialog.setxClickLister(i -> {
                if (i == 0) {
                    enterApp();
                } else if (i == 1) {
                    finish();
                }
            });
        } else if (v.getId() == R.id.tv_server_proto) {
            // Both agreement links open AgreementCenterActivity with a Bundle under the extra
            // "bundle". The server link sends type 2 and the user link sends type 1.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            Intent intent = new Intent(this, AgreementCenterActivity.class);
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
        } else if (v.getId() == R.id.tv_user_proto) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Intent intent = new Intent(this, AgreementCenterActivity.class);
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
        } else if (v.getId() == R.id.layout_proto) {
            // The whole row toggles the checkbox, not only the box itself.
            bindingView.cbProto.setChecked(!bindingView.cbProto.isChecked());
        }
    }

    /**
     * 进入app
     **/
    public final void enterApp() {
        OneKeyLoginManager.getInstance().setDebug(true);
        // getPhoneInfo is called inside the init callback, so it runs only after init reports a
        // result. Both results are only logged.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", (code, result) -> {
            Log.e("VVV", "code=" + code + "result=" + result);
            OneKeyLoginManager.getInstance().getPhoneInfo((code1, result1) -> {
                Log.e("VVV", "预取号： code==" + code1 + "   result==" + result1);
            });
        });
        // The flag and status are set and navigation starts without waiting for the SDK callbacks
        // above.
        SpUtil.put("isFirst", true);
        AppStatusManager.getInstance().setAppStatus(1);
        startActivity(new Intent(this, WeComeActivity.class));
        finish();
    }
}
