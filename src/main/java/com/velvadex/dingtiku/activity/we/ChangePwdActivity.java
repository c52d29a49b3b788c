/*
 * Changes the password. The old and new passwords from the form are checked to be non-empty and
 * sent with the stored user's phone. On success the local session is cleared and the app restarts
 * at the login screen.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityChangePwdBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity<ActivityChangePwdBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        setTitle("修改密码");
    }

    /**
     * Routes clicks by view id: the confirm button submits, and the forgot-password link opens the
     * phone-based reset flow; other ids are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            submitPasswordChange();
        } else if (view.getId() == R.id.tv_forgetpwd) {
            changeView(ForgetPwdPhoneActivity.class, null);
        }
    }

    /**
     * The only checks are for empty fields, each with its own prompt; whatever the user typed is
     * sent unchanged.
     */
    public final void submitPasswordChange() {
        String oldPwd = bindingView.etOldPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入原始密码");
            return;
        }
        String newPwd = bindingView.etNewPwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The phone number comes from the stored user profile, not from the form.
        params.put("phone", UserBean.getUserBean().phone);
        params.put("oldPassword", oldPwd);
        params.put("password", newPwd);

        HttpClient.Builder.getZkdsBuilder().modifyPassword(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>(this, true) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseBean baseBean) {
                ToastUtil.showToast(msg);
                // A successful change invalidates the session: the token and profile are removed,
                // then login opens and all other activities finish.
                SpUtil.remove("token");
                SpUtil.remove("userBean");
                SYConfigUtils.toLogin(ChangePwdActivity.this);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onHandleError(int code, String msg, BaseBean baseBean, Throwable e) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
