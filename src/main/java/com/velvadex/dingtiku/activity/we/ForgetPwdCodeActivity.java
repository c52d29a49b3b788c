/*
 * Handles the code-entry step of password reset: it reads the phone number passed in the "bundle"
 * extra, shows it, and opens a SendCodeDialog at once. When the dialog confirms, verifyCode posts
 * the phone and the returned code to sendsmsV2, and on success starts a 60-second countdown on the
 * get-code text. Digits completed in the verify view are kept in code, and the OK button forwards
 * phone and code to ForgetPwdNewActivity. Any running countdown is cancelled in onDestroy.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.databinding.ActivityForgetPwdCodeBinding;
import com.velvadex.dingtiku.dialog.SendCodeDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.TimeCount;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片验证码---填写验证码
 */

public class ForgetPwdCodeActivity extends BaseActivity<ActivityForgetPwdCodeBinding> {

    /**
     * Null until a send succeeds or sendVerifyCode runs, which is why onDestroy checks it before
     * cancelling.
     */
    public TimeCount timeCount;
    public String phone;
    /**
     * Holds the last completed entry from the verify view; it stays null until an entry completes,
     * which keeps the OK button from moving on.
     */
    public String code;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_code);
        setTitle("");
        // getBundleExtra returns null when no "bundle" extra was passed, so starting this screen
        // without one throws NullPointerException here.
        phone = getIntent().getBundleExtra("bundle").getString("phone");
        bindingView.tvPhone.setText(phone);
        bindingView.btnOk.setOnClickListener(view -> {
            // TextUtils.isEmpty covers both null (nothing completed yet) and "" before leaving the
            // screen.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("code", code);
            changeView(ForgetPwdNewActivity.class, bundle);
        });
        // Each tap builds a new dialog with its own listener, so the user can request a fresh code
        // at any time.
        bindingView.tvGetCode.setOnClickListener(view -> {
            SendCodeDialog dialog = new SendCodeDialog(ForgetPwdCodeActivity.this, phone);
            dialog.show();
            dialog.setImpTheirPapersLister(new SendCodeDialog.ImpTheirPapersLister() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm(String proCode) {
                    verifyCode(proCode);
                }
            });
        });
        // The field changes only on completion, not on each keystroke, so a partial entry never
        // reaches the next screen.
        bindingView.verify.addInputCompleteListener(s -> code = s);
        // Same dialog as the get-code tap, shown once on entry so the first code request needs no
        // extra tap.
        SendCodeDialog dialog = new SendCodeDialog(ForgetPwdCodeActivity.this, phone);
        dialog.show();
        dialog.setImpTheirPapersLister(new SendCodeDialog.ImpTheirPapersLister() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm(String proCode) {
                verifyCode(proCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * The phone is sent together with the code confirmed in the dialog; the countdown starts only
     * if the server reports success.
     */
    private void verifyCode(String proCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", proCode);
        HttpClient.Builder.getZkdsBuilder().sendsmsV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(ForgetPwdCodeActivity.this, true) {
                    @Override
                    public void onHandleError(int code,String message, BaseBean Result, Throwable exception) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onHandleSuccess(int code,String message, BaseBean Result) {
                        // 60000 ms in 1000 ms steps gives 60 ticks on tvGetCode.
                        timeCount = new TimeCount(60000, 1000, bindingView.tvGetCode);//倒数60秒
                        timeCount.start();
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Here the countdown starts before the request, so it runs even when sendSms fails.
     */
    public final void sendVerifyCode() {
        timeCount = new TimeCount(60000, 1000, bindingView.tvGetCode);//倒数60秒
        timeCount.start();
        HttpClient.Builder.getZkdsBuilder().sendSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(ForgetPwdCodeActivity.this, true) {
                    @Override
                    public void onHandleError(int code,String message, BaseBean Result, Throwable exception) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onHandleSuccess(int code,String message, BaseBean Result) {
                        ToastUtil.showToast(message);
                    }
                });
    }
}
