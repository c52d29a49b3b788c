/*
 * Base for every screen. Each screen registers with AppManager in onCreate and is removed in
 * onDestroy, and other code uses that registry to find live screens: DTKActivity scans it, and
 * quickLogin checks it for MainActivity. Rx subscriptions passed to addSubscription are dropped in
 * onDestroy. changeView and changeViewForResult put their arguments under the "bundle" extra,
 * which subclasses read back. openLoginActivity and quickLogin run the one-key login, fall back to
 * LoginActivity, and on success store the user and notify the open screens.
 */
package com.velvadex.dingtiku.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.SlpshActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityBaseBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.AppStatusManager;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;
import com.velvadex.mymodule.view.loadinglayout.LoadingLayout;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens. setContentView puts the screen's data-binding layout (bindingView)
 * into activity_base: a title bar, hidden until setTitle, and a LoadingLayout whose states the
 * show* methods switch (empty and error offer a reload that calls onReload).
 */
public class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until setContentView runs, so subclasses call setContentView before touching their
     * views.
     */
    public B bindingView;
    public ActivityBaseBinding mBaseBinding;
    public int page = 1, rows = 10;
    /**
     * Created on the first addSubscription call.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout is inflated without a parent. The screen's layout takes its layout
        // params from the LoadingLayout but is not attached on inflation; it is added on the next
        // line.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, mBaseBinding.baseLoadingLayout, false);
        mBaseBinding.baseLoadingLayout.addView(bindingView.getRoot());
        mBaseBinding.baseLoadingLayout.setOnReloadListener(v -> onReload());
        // The back arrow in the base title bar acts like the system back key.
        mBaseBinding.tvBaseBack.setOnClickListener(v -> onBackPressed());
        super.setContentView(mBaseBinding.getRoot());
        initImmersionBar();
    }

    /**
     * White status bar with dark icons; screens with their own look override it.
     */
    public void initImmersionBar() {
        // fitsSystemWindows pads the content so it starts below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Shows the title bar with this title.
     */
    public void setTitle(String title) {
        // super.setTitle is called as well, so the Activity's own title matches the bar.
        super.setTitle(title);
        mBaseBinding.rlBaseTitle.setVisibility(View.VISIBLE);
        mBaseBinding.tvBaseTitle.setText(title);
    }

    public void setToolbarRight(String text) {
        mBaseBinding.tvRightMenu.setVisibility(View.VISIBLE);
        mBaseBinding.tvRightMenu.setText(text);
    }

    /**
     * Only changes the colour; the menu text stays hidden until a text overload makes it visible.
     */
    public void setToolbarRight(int color) {
        mBaseBinding.tvRightMenu.setTextColor(color);
    }

    public void setToolbarRight(String text, View.OnClickListener listener) {
        setToolbarRight(text);
        mBaseBinding.tvRightMenu.setOnClickListener(listener);
    }

    public void showLoading() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    public void showSuccess() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Success);
    }

    public void showEmpty() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Empty);
    }

    public void showError() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Error);
    }

    /**
     * The LoadingLayout state, or -1 before setContentView.
     */
    public int getLoadingStatus() {
        // The -1 guard covers calls made before setContentView has created mBaseBinding.
        return mBaseBinding == null ? -1 : mBaseBinding.baseLoadingLayout.getStatus();
    }

    /**
     * Called by the reload button of the empty and error pages; screens override it to load again.
     */
    public void onReload() {
        // Only switches back to the loading state; by itself it requests no data.
        showLoading();
    }

    public void changeView(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Targets read their arguments with getBundleExtra("bundle"), which returns null when no
        // bundle was passed.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void changeViewForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    /**
     * True when this process did not start from the launcher (it was recreated after being
     * killed): the app then restarts from the splash screen and this screen finishes.
     */
    public boolean isProtectingApp() {
        // Any status other than STATUS_NORMAL counts as a restored process.
        if (AppStatusManager.getInstance().getAppStatus() != AppStatusManager.STATUS_NORMAL) {
            Intent intent = new Intent(this, SlpshActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing task, so the splash screen
            // starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // A caller that gets true should stop its own setup, because this screen is already
            // finishing.
            return true;
        }
        return false;
    }

    /**
     * Opens the one-key login page; when it cannot be opened the app's own LoginActivity opens
     * with the same bundle. A token from the one-key page logs in through quickLogin.
     */
    public void openLoginActivity(Bundle bundle) {
        // Two callbacks run here. From the first, any code other than 1000 opens LoginActivity
        // instead. From the second, only code 1000 goes on to quickLogin.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            if (code != 1000) {
                changeView(LoginActivity.class, bundle);
            }
        }, (code, result) -> {
            if (code == 1000) {
                quickLogin(result, bundle);
            }
        });
    }

    private void quickLogin(String result, Bundle bundle) {
        String token;
        try {
            // A parse failure or a missing "token" key both leave an empty token, which falls back
            // to LoginActivity.
            token = new JSONObject(result).optString("token");
        } catch (Exception e) {
            token = "";
        }
        if (TextUtils.isEmpty(token)) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            changeView(LoginActivity.class, bundle);
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the handlers write preferences and open screens.
        HttpClient.Builder.getZkdsBuilder().quickLogin(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<UserBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<UserBean> bean) {
                        // The user JSON and its loginToken are stored under "userBean" and
                        // "token".
                        SpUtil.put("userBean", GsonUtils.GsonString(bean.data));
                        SpUtil.put("token", bean.data.loginToken);
                        // If MainActivity is already alive, nothing new is started; instead
                        // messages with codes 1 and 15 are posted on RxBus channel 0. Code 15
                        // makes CouseDetailActivity reload its course.
                        if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {
                            RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                            RxBus.getDefault().post(0, new RxBusBaseMessage(15, null));
                        } else {
                            changeView(MainActivity.class, null);
                        }
                        // The one-key page is closed on success here and on error in
                        // onHandleError.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<UserBean> bean, Throwable e) {
                        // On error the server message is shown, then LoginActivity opens with the
                        // same bundle.
                        ToastUtil.showToast(msg);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        changeView(LoginActivity.class, bundle);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the RxBus listeners registered through addSubscription, so they no
        // longer run after the screen is destroyed.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
