/*
 * Deletes the current account once the user has ticked the agreement checkbox. On a successful
 * server response it stops this user's downloads and resets the download manager. It then deletes
 * the stored token and user profile, broadcasts code 11 on RxBus and sends the user to login with
 * every activity closed.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCancelAccountBinding;
import com.velvadex.dingtiku.db.DownLoadManagerUtils;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CancelAccountActivity extends BaseActivity<ActivityCancelAccountBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        setTitle("注销账户");

        // Tapping anywhere on the agreement row toggles the checkbox, not just the box itself.
        bindingView.layoutProto.setOnClickListener(v -> {
            bindingView.cbProto.setChecked(!bindingView.cbProto.isChecked());
        });

        bindingView.btnCancelAccount.setOnClickListener(v -> {
            // The request is sent only while the box is checked; otherwise the user sees a prompt
            // and nothing else happens.
            if (bindingView.cbProto.isChecked()) {
                requestCancelAccount();
            } else {
                ToastUtil.showToast("请勾选同意");
            }
        });
    }

    /**
     * Sends the current user id to the cancel-account endpoint; the observer's callbacks run on
     * the main thread.
     */
    public final void requestCancelAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().cancelAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean userBeanBaseObjBean) {
                        // 暂停当前用户的所有下载
                        DownLoadManagerUtils.allPause(CancelAccountActivity.this, UserBean.getUserId());
                        // 清除用户数据
                        DownLoadManagerUtils.reset();
                        // The download steps above run first, while the user id is still read with
                        // the stored session in place; only then are the token and profile
                        // removed.
                        SpUtil.remove("token");
                        SpUtil.remove("userBean");

                        // 通知清除课程数据
                        RxBus.getDefault().post(0, new RxBusBaseMessage(11, null));

                        // 关闭所有Activity,跳转登录
                        SYConfigUtils.toLogin(CancelAccountActivity.this);
                        // Runs after toLogin has started the login screen, so the app never ends
                        // up with no activity left.
                        AppManager.getAppManager().finishAllActivity();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseBean userBeanBaseObjBean, Throwable e) {
                        // On failure only the server message is shown; no local data is cleared.
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
