/*
 * Redeems an activation code typed by the user and gives a path to the order list. activate()
 * reads the text field and sends it with the current user id. On success it posts a bus message
 * and shows the server's reply; on failure it shows the server's message. The exchange link opens
 * MyOrderActivity for a result. A successful return from there is passed up to this screen's own
 * caller, and this screen then closes.
 */
package com.velvadex.dingtiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.MyOrderActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityActiveBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActiveActivity extends BaseActivity<ActivityActiveBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);

        setTitle("兑换激活");
        // Request code 2001 must match the check in onActivityResult, or the returned result is
        // ignored.
        bindingView.tvExchange.setOnClickListener(v -> changeViewForResult(MyOrderActivity.class, null, 2001));
    }

    /**
     * Takes a View so it fits a click-handler signature; the view itself is not used.
     */
    public void onActive(View view){
        activate();
    }

    public final void activate(){
        String str = bindingView.etContent.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a code of only spaces still
        // reaches the server.
        if(TextUtils.isEmpty(str)){
            ToastUtil.showToast("请输入激活码");
            return;
        }
        // The call runs on the io scheduler and is observed on the main thread, so the toast and
        // bus post in the callbacks run on the UI thread.
        HttpClient.Builder.getZkdsBuilder().active(UserBean.getUserId(), str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<ParamBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<ParamBean> baseBean) {
                        // Sends event code 3 on bus channel 0 with no payload, so other screens
                        // can react to the activation.
                        RxBus.getDefault().post(0, new RxBusBaseMessage(3, null));
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<ParamBean> baseBean, Throwable throwable) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 2001 closes this screen. A cancelled order screen leaves
        // it open.
        if(requestCode == 2001 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
