/*
 * Resets a password by phone number. sendSms validates the number and opens SendCodeDialog. The
 * code confirmed in that dialog goes with the phone to sendsmsV2, and success starts a 60-second
 * countdown on the code button. findpwd checks the phone, SMS code and new password, calls
 * setPassword, and closes the screen only on success.
 */
package com.velvadex.dingtiku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.databinding.ActivityFindpwdBinding;
import com.velvadex.dingtiku.dialog.SendCodeDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.TimeCount;
import com.velvadex.mymodule.utils.CommonUtils;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FindPwdActivity extends BaseActivity<ActivityFindpwdBinding> {

    /**
     * Created only after a successful send; it is cancelled in onDestroy so it stops ticking on
     * the button after the screen is gone.
     */
    public TimeCount countDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);

        // 设置标题
        setTitle("找回密码");
    }

    @Override
    protected void onDestroy() {
        // Still null if no code was ever sent successfully.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    public void sendSms(View view) {
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请正确的电话号码");
            return;
        }
        SendCodeDialog dialog = new SendCodeDialog(this, phone);
        dialog.show();
        // confirm passes along the code entered in the dialog. Cancel does nothing, so no request
        // is sent.
        dialog.setImpTheirPapersLister(new SendCodeDialog.ImpTheirPapersLister() {
            @Override
            public void confirm(String code) {
                requestSmsCode(code);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void requestSmsCode(String code) {
        // The phone is read and checked again because the field may have changed while the dialog
        // was open.
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请正确的电话号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // This is the code from the dialog, not the SMS code the user later types into etCode.
        params.put("code", code);
        HttpClient.Builder.getZkdsBuilder().sendsmsV2(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>(this, true) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseBean data) {
                // The countdown lasts 60000 ms with a tick every 1000 ms and is bound to btnCode.
                // Each successful send creates a new countdown and keeps it in countDown.
                countDown = new TimeCount(60000L, 1000L, bindingView.btnCode);
                countDown.start();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onHandleError(int code, String msg, BaseBean data, Throwable e) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void findpwd(View view) {
        String phone = bindingView.etPhone.getText().toString();
        String code = bindingView.etCode.getText().toString();
        String pwd = bindingView.etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请正确的电话号码");
            return;
        }
        // The checks run in this order, so only the first missing or invalid field is reported.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        // The arguments go in the order phone, new password, SMS code.
        HttpClient.Builder.getZkdsBuilder().setPassword(phone, pwd, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>(this, true) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseBean data) {
                ToastUtil.showToast(msg);
                // The screen closes only on success. On error the server message is shown and the
                // typed input stays in place.
                finish();
            }

            @Override
            public void onHandleError(int code, String msg, BaseBean data, Throwable e) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
