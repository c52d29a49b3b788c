/*
 * Registration screen. The code label requests an SMS code with a 60-second countdown, and the
 * agreement label opens LawActivity with type 1. Confirm runs register, which checks phone,
 * password, code and nickname in that order and posts them with the optional inviter phone. When
 * an inviter phone is entered, a confirmation dialog must be accepted before register runs. On
 * success the screen closes itself.
 */
package com.velvadex.shengyu.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.TimeCount;
import com.velvadex.shengyu.we.LawActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    private EditText et_nickname;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private Button btnComfirm;
    private TextView tvCode;
    private TimeCount timeCount;
    private TextView tv_xieyi;
    /**
     * Optional inviter phone with no format or length check. It only decides whether the
     * confirmation dialog appears.
     */
    private EditText et_invte_phone;
    @Override
    protected void initViews() {
        setTitle("注册");
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        et_nickname =findViewById(R.id.et_nickname);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnComfirm = (Button) findViewById(R.id.btn_comfirm);
        et_invte_phone =findViewById(R.id.et_invte_phone);

        btnComfirm.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
    }

    /**
     * 注册
     */
    private void register() {
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String code = etCode.getText().toString();
        String nickName =et_nickname.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请入手机号码");
            return;
        }
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Accepts 6 or more characters; a 5-character password is rejected.
        if (pwd.length()<6){
            showToast("密码必须大于6位数字");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The nickname is checked last, so a missing phone or password is reported before a
        // missing nickname.
        if (TextUtils.isEmpty(nickName)){
            showToast("请输入您的昵称");
            return;
        }
        LoadDialog.show(this);
        Map<String, String> parms = new HashMap<>();
        parms.put("phone", phone);
        parms.put("password", pwd);
        parms.put("code", code);
        parms.put("nickName",nickName);
        // Sent even when empty; an empty value is exactly the case where no confirmation dialog
        // was shown.
        parms.put("invitePhone",et_invte_phone.getText().toString());
        MyOkHttp.get().post("https://api.learnapp.example/app/user/create", parms, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(RegisterActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String s) {
                showToast(msg);
                LoadDialog.dismiss(RegisterActivity.this);
                finish();
            }
        });

    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请入手机号码");
            return;
        }
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        // 60000 ms with 1000 ms ticks, the same as the reset screen. Each valid tap creates and
        // starts a fresh countdown on tvCode.
        timeCount = new TimeCount(60000, 1000, tvCode);

        timeCount.start();

        Map<String, String> parms = new HashMap<>();
        parms.put("phone",phone);
        MyOkHttp.get().post("https://api.learnapp.example/app/user/sendsms", parms, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(RegisterActivity.this);
            }
            @Override
            public void onSuccess(int statusCode, String msg, String response) {
                LoadDialog.dismiss(RegisterActivity.this);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_code:
                //发送验证码
                sendCode();
                break;
            case R.id.btn_comfirm:
                //注册
                if (TextUtils.isEmpty(et_invte_phone.getText().toString())){
                    register();
                    return;
                }
                // Button index 0 is cancel and index 1 is confirm. The dialog closes for either
                // one, and register runs only for index 1.
                UIAlertView.showAlertView(this,"温馨提示","请确认邀请人手机号码",new String[]{"取消","确认"},new UIAlertView.OnAlertViewClickListener(){
                    @Override
                    public void OnAlertViewClick(int position) {
                        UIAlertView.dissmiss();
                        if (position == 1){
                            register();
                        }
                    }
                });
                break;
            case R.id.tv_xieyi:
                // Type 1 is passed through to LawActivity, which reads it from the bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                changeView(LawActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_register;
    }
}
