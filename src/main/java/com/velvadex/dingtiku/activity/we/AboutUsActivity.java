package com.velvadex.dingtiku.activity.we;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.SystemInfoBean;
import com.velvadex.dingtiku.databinding.ActivityAboutBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutUsActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        bindingView.tvBack.setOnClickListener(this);

        //设置沉浸状态栏
        ImmersionBar.with(this).fullScreen(true).transparentBar().init();
        // Full-screen mode lets content draw under the status bar, so the back button's top margin
        // is set to the status bar height to keep it tappable below it. The cast assumes the
        // button sits in a FrameLayout.
        int statusBarHeight = DensityUtil.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bindingView.tvBack.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        bindingView.tvBack.setLayoutParams(layoutParams);
        bindingView.tvBack.setBackgroundColor(Color.TRANSPARENT);


       loadSystemInfo();
    }


    public final void loadSystemInfo() {
        // The request runs on an IO thread while callbacks arrive on the main thread, which the
        // text view updates below require.
        HttpClient.Builder.getZkdsBuilder().getSystemInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<SystemInfoBean>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<SystemInfoBean> data) {
                        // Assumes a successful response always carries a non-null data object.
                        bindingView.tvDesc.setText(data.data.about);
                        bindingView.tvBanben.setText(data.data.version);
                        bindingView.tvWeb.setText(data.data.website);
                        bindingView.tvCopyright.setText(data.data.copyright);
                    }

                    @Override
                    public void onHandleError(int code, String s, BaseObjBean<SystemInfoBean> data, Throwable throwable) {
                        ToastUtil.showToast(s);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any other id is ignored.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }
}
