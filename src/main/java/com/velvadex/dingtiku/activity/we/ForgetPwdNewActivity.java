/*
 * Final password-reset step: takes the phone and code from the previous screen and sends them with
 * the typed password to setPassword. On success it removes the stored token and userBean, opens
 * LoginActivity and finishes all activities through AppManager, so the user must sign in again.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.databinding.ActivityForgetPwdNewBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 输入新密码
 */

public class ForgetPwdNewActivity extends BaseActivity<ActivityForgetPwdNewBinding> {

    public String phone;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_new);
        setTitle("");
        // Both values come from ForgetPwdCodeActivity; a missing "bundle" extra makes the next
        // line throw NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        phone = bundle.getString("phone");
        code = bundle.getString("code");
        bindingView.btnOk.setOnClickListener(view -> resetPassword(view));
    }

    private void resetPassword(View view) {
        String password = bindingView.etNewPwd.getText().toString();
        // Only emptiness is checked here.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        HttpClient.Builder.getZkdsBuilder().setPassword(phone,password,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(ForgetPwdNewActivity.this, true) {
                    @Override
                    public void onHandleError(int code,String message, BaseBean Result, Throwable exception) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onHandleSuccess(int code,String message, BaseBean Result) {
                        ToastUtil.showToast(message);
                        // Clearing these stored values means no earlier session survives the
                        // reset.
                        SpUtil.remove("token");
                        SpUtil.remove("userBean");
                        // 退出到登录界面
                        Intent intent;
                        // LoginActivity is started before the finish-all call so the app always
                        // has a screen to land on.
                        intent = new Intent(ForgetPwdNewActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // 结束所有 Activity
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
    }
}
