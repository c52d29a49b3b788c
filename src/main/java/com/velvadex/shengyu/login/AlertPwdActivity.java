/*
 * Password reset by SMS code, serving both the forgotten-password case and the change-password
 * case. Whether the starting intent carries a "bundle" extra picks the case: it sets the title in
 * initViews and picks the exit path after success. Tapping the code label runs sendCode, which
 * checks the phone, starts a 60-second countdown on that label and posts the SMS request. Tapping
 * confirm runs alertPwd, which checks phone, password and code, then posts them. Both requests go
 * through MyOkHttp, and their callbacks dismiss the loading dialog.
 */
package com.velvadex.shengyu.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class AlertPwdActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private Button btnComfirm;
    private TextView tvCode;
    /**
     * Countdown bound to tvCode. A new instance replaces it on every valid code request.
     */
    private TimeCount timeCount;

    @Override
    protected void initViews() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnComfirm = (Button) findViewById(R.id.btn_comfirm);
        // The same "bundle" check is repeated in alertPwd's success callback, so the title and the
        // exit path stay consistent only while both checks agree.
        if (getIntent().getBundleExtra("bundle") == null) {
            setTitle("忘记密码");
        } else {
            setTitle("修改密码");
        }
        // The activity is the single listener for both views, and onClick dispatches on the view
        // id.
        btnComfirm.setOnClickListener(this);
        tvCode.setOnClickListener(this);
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
                //修改密码
                alertPwd();
                break;

        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(){
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请入手机号码");
            return;
        }
        // Only the length is checked, not the characters, so any 11-character text passes.
        if (phone.length() != 11){
            showToast("请输入正确的手机号码");
            return;
        }
        // 60000 ms in total with 1000 ms ticks gives 60 one-second ticks shown on tvCode. The
        // countdown starts before the request is sent, so the label reacts at once.
        timeCount = new TimeCount(60000, 1000, tvCode);
        timeCount.start();
        Map<String, String> parms = new HashMap<>();
        parms.put("phone",phone);
        MyOkHttp.get().post("https://api.learnapp.example/app/user/sendsms", parms, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                // cancel stops further ticks, and onFinish is then called directly so the label
                // gets its finished state now instead of after the full 60 seconds.
                timeCount.cancel();
                timeCount.onFinish();
                LoadDialog.dismiss(AlertPwdActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String response) {
                LoadDialog.dismiss(AlertPwdActivity.this);
            }
        });
    }



    /**
     * 修改密码
     */
    private void alertPwd() {
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String code = etCode.getText().toString();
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
        // Rejects lengths below 6, so 6 characters passes and 5 fails.
        if (pwd.length()<6){
            showToast("密码必须大于6位数字");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Shown only once every check has passed; both callbacks below dismiss it.
        LoadDialog.show(this);
        Map<String, String> parms = new HashMap<>();
        parms.put("phone", phone);
        parms.put("password", pwd);
        parms.put("code", code);
        MyOkHttp.get().post("https://api.learnapp.example/app/user/setPassword", parms, new GsonResponseHandler<UserBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(AlertPwdActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, UserBean response) {
                showToast(msg);
                LoadDialog.dismiss(AlertPwdActivity.this);
                // Change mode. The saved phone is read before clearData wipes the store and is
                // written back, so it is the only value kept. Then the login screen is opened and
                // the tracked activities are finished.
                if (getIntent().getBundleExtra("bundle") != null) {
                    String phone = Preferences.getString("phone");
                    Preferences.clearData();
                    Preferences.saveString("phone",phone);
                    changeView(LoginActivity.class,null,true);
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    // Forgot mode only closes this screen.
                    finish();
                }
            }
        });

    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_alert_pwd;
    }


}
