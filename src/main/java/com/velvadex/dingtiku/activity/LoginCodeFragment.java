/*
 * Provides the SMS-code tab of the login pager; LoginActivity reads its phone and code inputs
 * through getAccount and getCode. Tapping tv_code opens SendCodeDialog for the entered phone. The
 * code confirmed there goes to verifySmsCode, which posts the phone and code to sendsmsV2. A
 * 60-second countdown on tv_code starts only on a successful reply, and onDestroyView cancels any
 * running countdown.
 */
package com.velvadex.dingtiku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.databinding.FragmentLoginCodeBinding;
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
import java.util.Objects;

public class LoginCodeFragment extends BaseFragment<FragmentLoginCodeBinding> implements View.OnClickListener {

    /**
     * Null until a countdown starts; each start creates a new TimeCount bound to tvCode, and
     * onDestroyView clears it.
     */
    public TimeCount countDownTimer;

    @Override
    public int setContent() {
        return R.layout.fragment_login_code;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is attached here, once the binding for this fragment's layout exists.
        bindingView.tvCode.setOnClickListener(this::onClick);
    }

    @Override
    public void onDestroyView() {
        // The timer was given tvCode, so it is stopped and released before the view is torn down,
        // keeping its ticks away from a destroyed view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {

        String phone = bindingView.etAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        // An empty number and a malformed number each stop with their own toast before anything is
        // sent.
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请正确的电话号码");
            return;
        }

        // 60 * 1000L = 60000 ms in total with 1000 ms ticks, so the countdown runs about 60 steps;
        // here it starts before the request, so it runs even if sending fails.
        countDownTimer = new TimeCount(60 * 1000L, 1000L, bindingView.tvCode);
        countDownTimer.start();

        HttpClient.Builder.getZkdsBuilder().sendSms(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(getActivity(), true) {
                    @Override
                    public void onHandleError(int code, String msg,BaseBean bean, Throwable error) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg,BaseBean bean) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 请求验证码
     */
    private void verifySmsCode(String code) {

        String phone = bindingView.etAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请正确的电话号码");
            return;
        }

        // The code typed in the dialog travels with the phone in one map, under the keys phone and
        // code.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);

        HttpClient.Builder.getZkdsBuilder().sendsmsV2(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(getActivity(), true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseBean bean, Throwable error) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean bean) {
                        // Here the countdown starts only after the server accepts the request,
                        // unlike requestSmsCode, so a failed request starts no countdown.
                        countDownTimer = new TimeCount(60 * 1000L, 1000L, bindingView.tvCode);
                        countDownTimer.start();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public String getAccount() {
        return bindingView.etAccount.getText().toString();
    }

    public String getCode() {
        return bindingView.etCode.getText().toString();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_code) {

            String phone = getAccount();
            // Only emptiness is checked before the dialog opens; the format check happens in
            // verifySmsCode after a code is confirmed.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号");
            } else {
                // requireNonNull throws if the fragment is no longer attached to an activity.
                SendCodeDialog sendCodeDialog = new SendCodeDialog(Objects.requireNonNull(getActivity()), phone);
                sendCodeDialog.show();
                sendCodeDialog.setImpTheirPapersLister(new SendCodeDialog.ImpTheirPapersLister() {
                    @Override
                    public void confirm(String code) {

                        verifySmsCode(code);
                    }

                    // Cancelling the dialog sends nothing and starts no countdown.
                    @Override
                    public void cancel() {

                    }
                });
            }


        }
    }
}
