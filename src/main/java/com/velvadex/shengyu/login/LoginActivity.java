/*
 * Login screen. It prefills phone and password from Preferences and links to registration and to
 * AlertPwdActivity. login checks the fields, reads a device id and posts phone, password and
 * device id. On success it stores the credentials, the user object and its id, and registers the
 * phone as a push alias. If AppManager tracks no MainActivity, it moves on to
 * SelectSubjectActivity; otherwise it posts DataSynEvent events tagged with the simple names of
 * the screens that should reload. It finishes itself either way.
 */
package com.velvadex.shengyu.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.shengyu.MainActivity;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.TikeFragment;
import com.velvadex.shengyu.fragment.WeFragment;
import com.velvadex.shengyu.jiguang.TagAliasOperatorHelper;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.kecheng.PlayDetailActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.tike.YylxActivity;
import com.velvadex.shengyu.tike.ZjlxXzActivity;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;
    private Button btnLogin;
    private TextView tvRegister;
    private TextView tvFoginPwd;

    @Override
    protected void initViews() {
        setTitle("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvFoginPwd = (TextView) findViewById(R.id.tv_fogin_pwd);
        tvFoginPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        // Both values are the ones onSuccess below saves on a successful login.
        etPhone.setText(Preferences.getString("phone"));
        etPwd.setText(Preferences.getString("pwd"));
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                //登录
                login();
                break;
            case R.id.tv_register:
                //注册
                changeView(RegisterActivity.class, null);
                break;
            case R.id.tv_fogin_pwd:
                //忘记密码
                changeView(AlertPwdActivity.class, null);
                break;
        }
    }

    /**
     * 设置别名
     */
    private void setJupush(String alias) {
        // Builds an alias-only request for the phone and hands it to the helper with the
        // application context.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplication(), 1, tagAliasBean);
    }



    /**
     * 用户登录
     */
    @SuppressLint("MissingPermission")
    private void login() {
        final String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // Unlike the reset and register screens, login sets no minimum password length; only
        // emptiness is checked.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // The default is kept when reading the telephony id throws, for example with a
        // SecurityException when the phone-state permission is not granted. The exception is
        // swallowed so login still proceeds.
        String deviceId="127.0.0.1";
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
             deviceId = tm.getDeviceId();
        }catch (Exception e){}
        LoadDialog.show(this);
        Map<String, String> parms = new HashMap<>();
        parms.put("phone", phone);
        parms.put("password", pwd);
        parms.put("deviceId", deviceId);
        MyOkHttp.get().post("https://api.learnapp.example/app/user/login", parms, new GsonResponseHandler<UserBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(LoginActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String msg, UserBean userBean) {
                showToast(msg);
                LoadDialog.dismiss(LoginActivity.this);
                // Phone and password are read again from the fields when the response arrives, not
                // taken from the values that were checked and sent.
                Preferences.saveString("phone", etPhone.getText().toString());
                Preferences.saveString("pwd", etPwd.getText().toString());
                Preferences.saveObject("user_obj", userBean);
                Preferences.saveString("user_id", userBean.id);
                // The phone number itself is used as the push alias.
                setJupush(etPhone.getText().toString());
                // With no tracked MainActivity, the user goes on to subject selection. Otherwise
                // the already-open screens are told to reload, keyed by their simple class names.
                if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                    changeView(SelectSubjectActivity.class, null, true);
                }else {
                    // This first event object is reused: it is posted once per tag, with tagName
                    // changed between the two posts. The later tags each get their own
                    // DataSynEvent.
                    DataSynEvent event = new DataSynEvent();
                    event.tagName = TikeFragment.class.getSimpleName();
                    EventBus.getDefault().post(event);
                    event.tagName = WeFragment.class.getSimpleName();
                    EventBus.getDefault().post(event);
                    DataSynEvent zjlxEvent = new DataSynEvent();
                    zjlxEvent.tagName = ZjlxXzActivity.class.getSimpleName();
                    EventBus.getDefault().post(zjlxEvent);
                    DataSynEvent yylxEvent = new DataSynEvent();
                    yylxEvent.tagName = YylxActivity.class.getSimpleName();
                    EventBus.getDefault().post(yylxEvent);
                    DataSynEvent oneEvent = new DataSynEvent();
                    oneEvent.tagName = AllVideoFragment.class.getSimpleName();
                    EventBus.getDefault().post(oneEvent);
                    DataSynEvent twoEvent = new DataSynEvent();
                    twoEvent.tagName = CollectionFragment.class.getSimpleName();
                    EventBus.getDefault().post(twoEvent);

                    DataSynEvent  threeEvent = new DataSynEvent();
                    threeEvent.tagName = PlayDetailActivity.class.getSimpleName();
                    EventBus.getDefault().post(threeEvent);
                }

                // Runs in both branches, closing the login screen after navigating or notifying.
                finish();
            }
        });


    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_login;
    }
}
