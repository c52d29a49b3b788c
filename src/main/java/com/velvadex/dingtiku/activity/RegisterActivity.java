/*
 * Runs the phone-number registration screen. sendSms checks the number and opens a code dialog,
 * and the code confirmed there goes to requestVerifyCode. That method asks the server to send an
 * SMS and, on success, starts a 60-second countdown on the code button. register checks the
 * number, SMS code and password, then submits them with a generated nickname and closes the screen
 * on success. The countdown is the shared state that onDestroy cancels.
 */
package com.velvadex.dingtiku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.databinding.ActivityRegisterBinding;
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

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    /**
     * Null until a successful SMS request creates it, and set back to null in onDestroy.
     */
    public TimeCount timeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_register);
        setTitle("注册");
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer ticks against the button of a destroyed screen. The
        // null check covers a screen closed before any SMS was sent.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and returns. The request
     * is sent only with a valid phone, a code and a password.
     */
    public void register(View view) {
        String phone = bindingView.etPhone.getText().toString();
        String code = bindingView.etCode.getText().toString();
        String pwd = bindingView.etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请输入正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The nickname is the fixed prefix followed by the last four characters of the phone, so
        // 13900001234 ends in 1234.
        String nameStr = "学霸营" + phone.substring(phone.length() - 4, phone.length());
        // Sends phone, password, code and nickname with an empty last argument. The call runs on
        // the IO scheduler and its result arrives on the main thread, where the toast and finish()
        // must run.
        HttpClient.Builder.getZkdsBuilder().register(phone, pwd, code, nameStr, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int errcode, String msg, BaseBean bean) {
                        ToastUtil.showToast(msg);
                        // The screen closes only on success; on error the form stays filled for
                        // another try.
                        finish();
                    }

                    @Override
                    public void onHandleError(int errcode, String msg, BaseBean bean, Throwable t) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Applies the same phone checks as register before any dialog appears. The dialog's code goes
     * to requestVerifyCode, and cancel leaves the screen unchanged.
     */
    public void sendSms(View view) {
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请输入正确的电话号码");
            return;
        }
        SendCodeDialog sendCodeDialog = new SendCodeDialog(this, phone);
        sendCodeDialog.show();
        sendCodeDialog.setImpTheirPapersLister(new SendCodeDialog.ImpTheirPapersLister() {
            @Override
            public void confirm(String code1) {
                requestVerifyCode(code1);
            }

            @Override
            public void cancel() {
            }
        });

    }

    /**
     * Reads and checks the phone field again because it can be edited while the dialog is open.
     */
    private void requestVerifyCode(String code1) {
        String phone = bindingView.etPhone.getText().toString();
        if ((TextUtils.isEmpty(phone))) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if ((!CommonUtils.isMobileExact(phone))) {
            ToastUtil.showToast("请正确的电话号码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code1);
        HttpClient.Builder.getZkdsBuilder().sendsmsV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int errcode, String msg, BaseBean bean) {
                        //倒数计时器
                        timeCount = new TimeCount(60000, 1000, bindingView.btnCode);
                        timeCount.start();
                        ToastUtil.showToast(msg);


                    }

                    @Override
                    public void onHandleError(int errcode, String msg, BaseBean bean, Throwable t) {
                        ToastUtil.showToast(msg);

                    }
                });
    }
}
