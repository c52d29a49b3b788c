/*
 * Password change that proves identity with the current password instead of an SMS code. initViews
 * prefills the phone from the stored "phone" preference. Confirm runs changePwd, which checks the
 * phone, old, new and confirmation fields in order, stopping at the first failure with a toast. It
 * then posts the phone, the new password and the old password. On success every stored preference
 * except the phone is cleared, the login screen is opened and the tracked activities are finished.
 */
package com.velvadex.shengyu.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;

import java.util.HashMap;
import java.util.Map;

public class ChangPwdActivity extends BaseActivity {

    private EditText et_phone;
    private EditText et_pwd;
    private EditText et_new_pwd;
    private EditText et_confirm_pwd;
    private Button btn_comfirm;

    @Override
    protected void initViews() {
        setTitle("修改密码");
        et_phone =findViewById(R.id.et_phone);
        et_pwd =findViewById(R.id.et_pwd);
        et_new_pwd =findViewById(R.id.et_new_pwd);
        et_confirm_pwd =findViewById(R.id.et_confirm_pwd);
        btn_comfirm =findViewById(R.id.btn_comfirm);
        // The value comes from the phone that LoginActivity saves after a successful login. The
        // field stays editable, and whatever it holds at confirm time is what gets sent.
        String phone = Preferences.getString("phone");
        et_phone.setText(phone);

        btn_comfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_comfirm){
            changePwd();
        }
    }

    private void changePwd(){
        final String phone =et_phone.getText().toString();
        String oldPwd =et_pwd.getText().toString();
        String newPwd =et_new_pwd.getText().toString();
        String confirmPwd =et_confirm_pwd.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请入手机号码");
            return;
        }
        if (phone.length() != 11){
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(oldPwd)){
            showToast("请输旧入密码");
            return;
        }
        // Same length rule as the other screens: 6 or more characters pass, fewer are rejected.
        if (oldPwd.length()<6){
            showToast("密码必须大于6位数字");
            return;
        }
        if (TextUtils.isEmpty(newPwd)){
            showToast("请输旧入密码");
            return;
        }
        if (newPwd.length()<6){
            showToast("密码必须大于6位数字");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)){
            showToast("确认密码不能空");
            return;
        }
        // Only the new password and its confirmation are compared, so an old password equal to the
        // new one is not rejected here.
        if (!newPwd.equals(confirmPwd)){
            showToast("两次密码不一致");
            return;
        }
        // Shown only after validation passes; each callback dismisses it.
        LoadDialog.show(this);
        Map<String, String> parms = new HashMap<>();
        parms.put("phone",phone);
        parms.put("password",newPwd);
        parms.put("oldPassword",oldPwd);
        MyOkHttp.get().post("https://api.learnapp.example/app/user/modifyPassword", parms, new GsonResponseHandler<UserBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(ChangPwdActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, UserBean response) {
                showToast(msg);
                LoadDialog.dismiss(ChangPwdActivity.this);
                // This local shadows the outer phone and is read from Preferences, not from the
                // field. The stored phone therefore survives clearData even if the user edited the
                // field. It must be read before clearData runs.
                String phone = Preferences.getString("phone");
                Preferences.clearData();
                Preferences.saveString("phone",phone);
                changeView(LoginActivity.class,null,true);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }


    @Override
    protected int setViewLayout() {
        return R.layout.activity_chang_pwd;
    }
}
