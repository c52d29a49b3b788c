/*
 * Hosts the login screen: a tab strip over a pager with an SMS-code tab and a password tab, plus
 * WeChat sign-in and a protocol checkbox. The login button reads the pager's current page to
 * choose between the password request and the code request. WeChat sign-in authorizes through
 * ShareSDK and then sends the unionId to the server. All three paths refuse to run until
 * protocolChecked is set by tapping layout_proto. On success each path stores the user JSON and
 * token in SpUtil, then either notifies a running MainActivity over RxBus or starts it, and
 * finishes both the one-key login page and this activity.
 */
package com.velvadex.dingtiku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.AgreementCenterActivity;
import com.velvadex.dingtiku.activity.we.ForgetPwdPhoneActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ThreeUserBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityLoginBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    //当前tab
    public int currentTab;
    /**
     * Holds the code fragment at index 0 and the password fragment at index 1, in the order
     * initViewPager adds them; onClick and the login methods index into its fragment list.
     */
    public CustomFragmentPagerAdapter pagerAdapter;
    /**
     * Starts false for each new activity instance; taps on layout_proto toggle it, ivProto's
     * selected state mirrors it, and every login method checks it first.
     */
    public boolean protocolChecked;

    @Override
    public void onReload() {
        super.onReload();
        // A reload only shows the base class's loading state; no request is sent again here.
        showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("");
        // initViewPager sets currentTab itself from the intent extra, because the tab-select
        // listener is attached only afterwards in initListeners.
        initViewPager();
        showSuccess();
        initListeners();

        initProtocolText();
    }

    private void initListeners() {
        bindingView.btnLogin.setOnClickListener(this);
        bindingView.tvRegister.setOnClickListener(this);
        bindingView.tvForgetpwd.setOnClickListener(this);
        bindingView.ivWeixin.setOnClickListener(this);
        bindingView.layoutProto.setOnClickListener(this);

        // Keeps currentTab in step with taps on the tab strip; onClick still re-reads the pager
        // position before logging in, so the login button does not rely on this value alone.
        bindingView.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public final void loginByWechat() {

        // The protocol checkbox gates WeChat login before any SDK call is made.
        if (!protocolChecked){
            ToastUtil.showToast("请勾选同意");
            return;
        }

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.SSOSetting(false);
        // ShareSDK reports results through this listener; onComplete and onError switch to the UI
        // thread with runOnUiThread before showing toasts or starting requests.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                runOnUiThread(() -> {
                    // The share map becomes a ThreeUserBean; a null bean, or one without a
                    // unionId, ends with the authorization-failed toast instead of a server call.
                    ThreeUserBean threeUserBean = ThreeUserBean.fromShareMap(map);

                    if (threeUserBean != null && threeUserBean.hasUnionId()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("unionId", threeUserBean.unionid);
                        // Only the unionId is sent, but the whole bean stays in scope so it can be
                        // handed to the binding page if the server reports the account as unbound.
                        HttpClient.Builder.getZkdsBuilder().loginByWX(params).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<BaseObjBean<Object>>(LoginActivity.this, true) {
                                    @Override
                                    public void onHandleError(int code, String msg, BaseObjBean<Object> bean, Throwable error) {

                                        // 微信未绑定账号，跳转绑定页面
                                        if (code == 6) {
                                            Bundle bundle = new Bundle();
                                            // BindWxActivity receives the whole WeChat profile,
                                            // serialized into the bundle under the key
                                            // threeUserBean.
                                            bundle.putSerializable("threeUserBean", threeUserBean);
                                            LoginActivity.this.changeView(BindWxActivity.class, bundle);
                                        } else {
                                            ToastUtil.showToast(msg);
                                        }
                                    }

                                    @Override
                                    public void onHandleSuccess(int code, String msg, BaseObjBean<Object> bean) {
                                        // data arrives untyped as Object, so it is written back to
                                        // JSON and parsed again as a UserBean.
                                        UserBean userBean1 = GsonUtils.GsonToBean(GsonUtils.GsonString(bean.data), UserBean.class);

                                        // id 可能以小数形式返回，转为整数字符串
                                        long sid = Math.round(Double.parseDouble(userBean1.id));
                                        // For example, an id read as "1024.0" parses to 1024.0,
                                        // rounds to 1024 and is stored back as "1024"; the rounded
                                        // id is the one saved below.
                                        userBean1.id = String.valueOf(sid);

                                        // The user JSON and the token are both written before any
                                        // navigation happens.
                                        SpUtil.put("userBean", GsonUtils.GsonString(userBean1));
                                        SpUtil.put("token", userBean1.loginToken);

                                        // When MainActivity is already on the stack, it is not
                                        // restarted; two RxBus messages with codes 1 and 15 are
                                        // posted instead. Otherwise MainActivity is opened.
                                        if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {
                                            RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                                            RxBus.getDefault().post(0, new RxBusBaseMessage(15, null));
                                        } else {
                                            LoginActivity.this.changeView(MainActivity.class, null);
                                        }

                                        //关闭一键登录页面
                                        OneKeyLoginManager.getInstance().finishAuthActivity();
                                        // The one-key login page is closed first, then this
                                        // activity, so neither login screen stays on the back
                                        // stack.
                                        LoginActivity.this.finish();
                                    }
                                });
                    } else {
                        ToastUtil.showToast("微信授权失败，请重试");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors only show the retry toast; onCancel is empty, so a user cancel produces
                // no message.
                runOnUiThread(() -> ToastUtil.showToast("微信授权失败，请重试"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // This check runs after the listener is set but before authorization starts, so without
        // the WeChat app nothing is sent and only the long toast appears.
        if (!platform.isClientValid()) {// 判断是否存在授权凭条的客户端，true是有客户端，false是无
            Toast.makeText(this, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        if (platform.isAuthValid()) {// 判断是否已经存在授权状态
            // Any cached authorization is dropped, so showUser below goes through authorization
            // again and delivers current user data to onComplete.
            platform.removeAccount(true);
        }
        // Starts authorization; the result arrives asynchronously in the listener above, not as a
        // return value.
        platform.showUser(null);//授权并获取用户信息
    }

    public final void initViewPager() {

        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(new LoginCodeFragment(), "验证码");
        pagerAdapter.addFrag(new LoginPwdFragment(), "账号密码");

        // The title array is sized from the adapter's title list and filled by toArray, giving the
        // tab strip the titles in the same order as the fragments.
        String[] fragmentTabTitles = new String[pagerAdapter.getmFragmentTitleList().size()];
        bindingView.tab.setTabSpaceEqual(true);
        pagerAdapter.getmFragmentTitleList().toArray(fragmentTabTitles);
        bindingView.vp.setAdapter(pagerAdapter);
        //设置缓存页保证fragment里面的内容不被销毁
        bindingView.vp.setOffscreenPageLimit(pagerAdapter.getCount());
        bindingView.tab.setViewPager(bindingView.vp, fragmentTabTitles);

        // A caller can choose the opening tab by putting an int "tab" into a Bundle under the
        // extra key "bundle"; getInt returns 0 when the key is absent, which opens the code tab.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            int position = bundle.getInt("tab");
            if (!pagerAdapter.getmFragmentList().isEmpty()) {
                // The tab strip and the pager are both moved, and currentTab is set to match, so
                // the indicator, the visible page and the login dispatch agree from the start.
                bindingView.tab.onPageSelected(position);
                bindingView.vp.setCurrentItem(position);

                currentTab = position;
            }
        } else {
            if (!pagerAdapter.getmFragmentList().isEmpty()) {
                // Without the extra, the pager stays on page 0 and only the tab indicator is
                // synced to it; currentTab keeps its default of 0.
                bindingView.tab.onPageSelected(0);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_login) {

            // currentTab is refreshed from the pager here, so loginByPassword and loginByCode2 can
            // cast the fragment at that index; the instanceof checks decide which of them runs.
            currentTab = bindingView.vp.getCurrentItem();
            Fragment fragment = pagerAdapter.getmFragmentList().get(currentTab);

            if (fragment instanceof LoginPwdFragment) {
                loginByPassword();
            } else if (fragment instanceof LoginCodeFragment) {
                loginByCode2();
            }
        } else if (v.getId() == R.id.tv_register) {
            changeView(RegisterActivity.class, null);
        } else if (v.getId() == R.id.tv_forgetpwd) {
            changeView(ForgetPwdPhoneActivity.class, null);
        } else if (v.getId() == R.id.iv_weixin) {

            loginByWechat();
        } else if (v.getId() == R.id.layout_proto) {
            // Each tap flips the agreement flag and the checkbox icon together.
            protocolChecked = !protocolChecked;
            bindingView.ivProto.setSelected(protocolChecked);
        }
    }

    /**
     * 檢驗登錄
     */
    public final void loginByPassword() {
        // Precondition: currentTab must point at the password fragment, or this cast fails;
        // onClick ensures this by dispatching on the fragment's type.
        LoginPwdFragment fragment = (LoginPwdFragment) pagerAdapter.getmFragmentList().get(currentTab);
        String phone = fragment.getAccount();
        String pwd = fragment.getPwd();


        // Checks run in a fixed order (agreement, account, password), and the first one that fails
        // shows its toast and stops, so each tap shows at most one message.
        if (!protocolChecked){
            ToastUtil.showToast("请勾选同意");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        // Errors only show the server message; unlike WeChat login, no error code gets special
        // handling on this path.
        HttpClient.Builder.getZkdsBuilder().login(phone, pwd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<UserBean>>(this, true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<UserBean> bean, Throwable error) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<UserBean> bean) {

                        // bean.data is already a typed UserBean here, so no id rounding happens
                        // before saving.
                        SpUtil.put("userBean", GsonUtils.GsonString(bean.data));
                        SpUtil.put("token", bean.data.loginToken);

                        if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {

                            RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                            RxBus.getDefault().post(0, new RxBusBaseMessage(15, null));
                        } else {
                            LoginActivity.this.changeView(MainActivity.class, null);
                        }

                        //关闭一键登录页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        LoginActivity.this.finish();
                    }
                });
    }

    public final void loginByCode2() {

        // Same precondition as loginByPassword, but for the code fragment at currentTab.
        LoginCodeFragment fragment = (LoginCodeFragment) pagerAdapter.getmFragmentList().get(currentTab);
        String phone = fragment.getAccount();

        String code = fragment.getCode();

        // Only emptiness of the phone and the code is checked here; the phone format is checked
        // when the code is requested, not at login.
        if (!protocolChecked){
            ToastUtil.showToast("请勾选同意");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        HttpClient.Builder.getZkdsBuilder().loginByCode(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<UserBean>>(this, true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<UserBean> bean, Throwable error) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<UserBean> bean) {

                        // Success handling matches loginByPassword: save the user and token,
                        // notify or start MainActivity, then close both login screens.
                        SpUtil.put("userBean", GsonUtils.GsonString(bean.data));
                        SpUtil.put("token", bean.data.loginToken);

                        if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {
                            RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                            RxBus.getDefault().post(0, new RxBusBaseMessage(15, null));
                        } else {
                            LoginActivity.this.changeView(MainActivity.class, null);
                        }

                        //关闭一键登录页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        LoginActivity.this.finish();
                    }
                });
    }


    public final void initProtocolText(){

        LoginActivity loginActivity = this;
        // The agreement text is built from four pieces; each setClickSpan applies to the piece
        // appended just before it, so only the two document titles are tappable and drawn in the
        // link color.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("我已阅读并同意")
                .append("《钉题库用户协议》").setClickSpan(Color.parseColor("#3c7bfe"), true, v -> {
                    Bundle bundle = new Bundle();
                    // Type 1 opens the user agreement in AgreementCenterActivity; the privacy span
                    // below passes 2.
                    bundle.putInt("type",1);
                    Intent intent = new Intent(loginActivity, AgreementCenterActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }).append("及")
                .append("《隐私政策》").setClickSpan(Color.parseColor("#3c7bfe"), true, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2);
                    Intent intent = new Intent(loginActivity, AgreementCenterActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }).create();
        bindingView.tvProto.setText(spannableStringBuilder);
        // LinkMovementMethod lets the TextView dispatch taps to the clickable spans; without it,
        // the spans render but ignore taps.
        bindingView.tvProto.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    public void onBackPressed() {

        //如果是第一个页面，返回时回到首页
        if (AppManager.getActivityStack().size() <= 1) {
            // MainActivity is started before super.onBackPressed() finishes this screen, so there
            // is a screen to land on.
            changeView(MainActivity.class, null);
        }
        super.onBackPressed();
    }
}
