/*
 * Links a phone number to a third-party account and then logs in with that account. onCreate reads
 * the third-party user from the launching intent. The code button opens SendCodeDialog, whose
 * confirm callback calls sendSmsV2, and a sent code starts a 60-second countdown on that button.
 * The confirm button validates the input and calls wxBindNew with the phone, code, nickname and
 * unionid. Its success triggers loginByWx, which stores the user and token, refreshes or opens
 * MainActivity, and closes the login screens. The countdown is held in timer so onDestroy can
 * cancel it.
 */
package com.velvadex.dingtiku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ThreeUserBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRegisterBinding;
import com.velvadex.dingtiku.dialog.SendCodeDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.TimeCount;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.CommonUtils;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindWxActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * Replaced on every successful send, so it holds the latest countdown for onDestroy to cancel.
     */
    public TimeCount timer;//验证码
    /**
     * Set once in onCreate. Its nickname and unionid are read by the bind request, and its unionid
     * by the login request.
     */
    public ThreeUserBean threeUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("绑定手机号");

        // The intent must carry a bundle extra named "bundle". If it is missing, getSerializable
        // is called on null and onCreate throws.
        threeUser = (ThreeUserBean) getIntent().getBundleExtra("bundle").getSerializable("threeUserBean");

        bindingView.btnCode.setOnClickListener(this);
        bindingView.btnRegister.setOnClickListener(this);
        bindingView.btnRegister.setText("确定");
    }

    /**
     * 绑定微信账号
     */
    public final void bindWxAccount() {
        String phone = bindingView.etPhone.getText().toString();
        String vCode = bindingView.etCode.getText().toString();
        // The checks run in order: empty phone, bad format, then empty code. Only the first
        // failing check shows a toast, and no request is sent.
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToast("请入手机号码");
            return;
        }else if (!CommonUtils.isMobileExact(phone)){
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }else if (TextUtils.isEmpty(vCode)){
            ToastUtil.showToast("请输入验证码");
            return;
        }
        Map<String,String> body = new HashMap<>();
        body.put("phone",phone);
        body.put("code",vCode);
        body.put("nickName",threeUser.nickname);
        body.put("unionId",threeUser.unionid);

        HttpClient.Builder.getZkdsBuilder().wxBindNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this,true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean baseBean) {
                        // Binding alone does not log in. A second request with the unionid fetches
                        // the session.
                        loginByWx();
                    }
                    @Override
                    public void onHandleError(int code, String message, BaseBean baseBean, Throwable throwable) {
                        ToastUtil.showToast(message);
                    }
                });

    }

    /**
     * 获取短信验证码
     */
    public final void requestSmsCode() {
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)){
            ToastUtil.showToast("请正确的电话号码");
            return;
        }
        HttpClient.Builder.getZkdsBuilder().sendSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this,true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean baseBean) {
                        // A total of 60000 ms with 1000 ms ticks drives the countdown on btnCode,
                        // which gives 60 ticks.
                        timer = new TimeCount(60000L, 1000L,bindingView.btnCode);
                        timer.start();//倒计时
                        ToastUtil.showToast(message);
                    }
                    @Override
                    public void onHandleError(int code, String message, BaseBean baseBean, Throwable throwable) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * 带弹窗中输入的校验码请求短信验证码
     */
    public final void sendSmsV2(String vCode){
        // The dialog only needs a non-empty phone. The exact mobile format is checked here, after
        // the user has entered the dialog code.
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)){
            ToastUtil.showToast("请正确的电话号码");
            return;
        }

        // The "code" key carries the code typed in the dialog. In bindWxAccount the same key
        // carries the SMS code.
        Map<String,String> body = new HashMap<>();
        body.put("phone",phone);
        body.put("code",vCode);

        HttpClient.Builder.getZkdsBuilder().sendsmsV2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this,true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean baseBean) {
                        timer = new TimeCount(60000L, 1000L,bindingView.btnCode);
                        timer.start();//倒计时
                        ToastUtil.showToast(message);
                    }
                    @Override
                    public void onHandleError(int code, String message, BaseBean baseBean, Throwable throwable) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * 微信登录
     */
    public final void loginByWx() {
        Map<String, String> body = new HashMap<>();
        body.put("unionId", threeUser.unionid);
        HttpClient.Builder.getZkdsBuilder().loginByWX(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<Object>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<Object> baseBean) {
                        // The data arrives as a plain Object, so it is serialized back to JSON and
                        // parsed into UserBean.
                        UserBean bean = GsonUtils.GsonToBean(GsonUtils.GsonString(baseBean.data), UserBean.class);
                        // Gson turns untyped numbers into Double, so the id can come through as
                        // "123.0". parseDouble gives 123.0, Math.round gives 123L, and the stored
                        // id becomes "123".
                        bean.id = String.valueOf(Math.round(Double.parseDouble(bean.id)));
                        // Both the user and the token are saved before any screen changes, so
                        // MainActivity can read them when it refreshes or starts.
                        SpUtil.put("userBean", GsonUtils.GsonString(bean));
                        SpUtil.put("token", bean.loginToken);

                        // An existing MainActivity is refreshed with bus events 1 and 15 on
                        // channel 0 instead of being started again. Otherwise a new one is opened.
                        if(AppManager.getAppManager().isExistActivity(MainActivity.class)){
                            RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                            RxBus.getDefault().post(0, new RxBusBaseMessage(15, null));
                        }else{
                            changeView(MainActivity.class, null);
                        }

                        // The login screen, the one-key login page and this screen are all closed,
                        // which leaves MainActivity on top.
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        //关闭登录页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        finish();
                    }
                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<Object> baseBean, Throwable throwable) {
                        ToastUtil.showToast(message);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops further ticks from updating the button after the screen
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_code){
            String phone = bindingView.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)){
                ToastUtil.showToast("请输入电话号码");
                return;
            }

            // The dialog gets the phone, and its confirm callback passes the entered code on to
            // sendSmsV2. Cancel does nothing.
            SendCodeDialog dialog = new SendCodeDialog(this, phone);
            dialog.show();
            dialog.setImpTheirPapersLister(new SendCodeDialog.ImpTheirPapersLister() {
                @Override
                public void confirm(String vCode) {
                    sendSmsV2(vCode);
                }

                @Override
                public void cancel() {

                }
            });
        }else if(v.getId() == R.id.btn_register){
            bindWxAccount();
        }
    }
}
