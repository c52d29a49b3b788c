/*
 * First password-reset step: checks that a phone number was typed and passes it under "phone" to
 * ForgetPwdCodeActivity.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityForgetPwdPhoneBinding;
import com.velvadex.mymodule.utils.ToastUtil;

/**
 * 填写手机号
 */

public class ForgetPwdPhoneActivity extends BaseActivity<ActivityForgetPwdPhoneBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_phone);
        setTitle("");
        bindingView.btnOk.setOnClickListener(view -> {
            String phone = bindingView.etPhone.getText().toString();
            // The number is only checked for being empty; its format is not checked before the
            // next screen.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            changeView(ForgetPwdCodeActivity.class, bundle);
        });
    }
}
